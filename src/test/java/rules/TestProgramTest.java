/*
 * Writes a cycle-1 request into a temporary folder and runs rules.Test in a separate JVM with that
 * folder as its working directory. It then checks the exit code and the standard output and
 * standard error, which are captured to files.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import webapi.Requests;

/**
 * Runs rules.Test as its users do: a JVM started in a folder that holds E:\JSon1.txt.
 */
public class TestProgramTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void runsTheCanadaOnDutyRulesOnTheRequestFile() throws Exception {
		// Ten hours off, then five hours of driving, starting at midnight.
		String request = Requests.request(1, "2026-12-08T00:00:00", Requests.OFF, 600, Requests.DRIVE, 300).toString();
		Files.write(new File(folder.getRoot(), "E:\\JSon1.txt").toPath(), request.getBytes(StandardCharsets.UTF_8));
		File out = folder.newFile("out.txt"), err = folder.newFile("err.txt");

		// The child JVM reuses this JVM's java binary and class path, so it sees the same compiled
		// classes and resources.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "rules.Test").directory(folder.getRoot())
				.redirectOutput(out).redirectError(err).start();

		assertEquals(0, process.waitFor());
		// Standard output must be exactly the request text followed by v, after trim removes the
		// trailing line break.
		assertEquals(request + "v", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8).trim());
		String errors = new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8);
		// Passing the captured text as the message shows the child's stderr whenever the check
		// fails.
		assertFalse(errors, errors.contains("Exception"));
	}
}
