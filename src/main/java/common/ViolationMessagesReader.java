package common;

/**
 * Reads the violation messages from ViolationMessages.json on the class path, once. Each entry
 * holds a violation type id, a title and a message.
 */
public class ViolationMessagesReader extends NotificationMessagesReader {

	/**
	 * Hides the parent's field, so each class keeps its own singleton.
	 */
	private static ViolationMessagesReader instance = null;

	private ViolationMessagesReader() {
		super("ViolationMessages.json");
	}

	/**
	 * Static, so this hides rather than overrides the parent's getInstance.
	 */
	public static synchronized ViolationMessagesReader getInstance() {
		if (instance == null) {
			instance = new ViolationMessagesReader();
		}
		return instance;
	}

}
