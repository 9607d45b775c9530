/*
 * Tests for LocalCalls rule checks. Each test builds a JSON request with the Requests and
 * LocalCallsTest helpers and parses it into a DriverDetail. It may then set flags on that detail,
 * call one LocalCalls method, and check fields of the returned RulesResponseObject. Every call
 * uses a new LocalCalls, so no state carries from one check to the next.
 */
package webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static webapi.LocalCallsTest.TWO_DAYS;
import static webapi.LocalCallsTest.canadaShift;
import static webapi.LocalCallsTest.usaShift;
import static webapi.Requests.DRIVE;
import static webapi.Requests.OFF;
import static webapi.Requests.ON;
import static webapi.Requests.SB;
import static webapi.Requests.parse;
import static webapi.Requests.request;

import common.GenericMethods;

import models.DriverDetail;
import models.DriverLog;
import models.RulesResponseObject;

import org.json.JSONArray;
import org.junit.Test;

/**
 * The branches and error paths that the rule checks rest on.
 */
public class RuleBranchesTest {

	@Test
	public void usaRuleVersionsPickTheirRuleLists() {
		// Each version's break, driving and sleeper-berth rules, in list order, on nine hours
		// of driving in a shift.
		String[] reasons = {
				"USA 30-minute break missed;USA driving limit exceeded;USA driving window exceeded;",
				"USA 30-minute break missed;USA driving limit exceeded;USA driving window exceeded;",
				"USA 30-minute break missed;USA driving window exceeded;USA driving limit exceeded;",
				"USA 30-minute break missed;USA driving limit exceeded;USA driving window exceeded;" };
		// The loop bound must match the four entries of reasons, which is indexed by version.
		for (int version = 0; version <= 3; version++) {
			// usaShift(540) gives nine hours of driving; put returns the same JSONObject, so the
			// version is set before parse reads it.
			RulesResponseObject driving = new LocalCalls().usaDrivingRules(parse(usaShift(540).put("rulesVersion", version)));
			assertEquals("version " + version, reasons[version], driving.getViolationReason());

			// Five hours on duty then four of driving, with no break, on a two-day request: the
			// version 0 and 3 break rule counts on-duty time, the version 1 and 2 one only driving.
			RulesResponseObject onDutyThenDriving = new LocalCalls().usaDrivingRules(parse(
					request(3, TWO_DAYS, OFF, 1440, OFF, 600, ON, 300, DRIVE, 240).put("rulesVersion", version)));
			// A break rule that counts on-duty time sees 540 minutes without a break, so only
			// versions 0 and 3 expect a violation.
			assertEquals("version " + version, version == 0 || version == 3, onDutyThenDriving.isViolation());
			// Versions 1 and 2 count only the 240 driving minutes, which is under the limit, so
			// they report a notification instead.
			if (version == 1 || version == 2) {
				// Half of the eight hours of driving is left.
				assertEquals(103, onDutyThenDriving.getNotificationType());
				assertEquals("USA 30-minute break after 8 hours of driving", onDutyThenDriving.getTitle());
			}

			// Only versions 0 and 2 add the on-duty limits to the on-duty list.
			RulesResponseObject onDuty = new LocalCalls().usaOnDutyRules(parse(usaShift(540).put("rulesVersion", version)));
			// Versions 1 and 3 expect no violation, so any reason their on-duty list holds must
			// not fire on this shift.
			assertEquals("version " + version, version == 0 || version == 2, onDuty.isViolation());
		}
	}

	@Test
	public void cycleRulesFlagTheirLimits() {
		// Six days of 13 hours on duty each, with ten hours off between them.
		int[] canadaDay = { OFF, 600, ON, 60, DRIVE, 720, OFF, 60 };
		// Each canadaDay sums to 1440 minutes (600+60+720+60), so six copies cover six calendar
		// days. The same logs give a different reason under cycle id 1 than under cycle id 2.
		assertEquals("Canada cycle 1 exceeded;",
				new LocalCalls().canadaDrivingRules(parse(days(1, canadaDay))).getViolationReason());
		assertEquals("Canada cycle 2: 24 hours off duty missed;",
				new LocalCalls().canadaDrivingRules(parse(days(2, canadaDay))).getViolationReason());

		// Six days of 13.5 hours on duty each, within the daily USA limits.
		int[] usaDay = { OFF, 600, ON, 210, DRIVE, 240, OFF, 30, DRIVE, 360 };
		// Each usaDay has 810 minutes on duty (210+240+360), so six days give 4860.
		assertEquals("USA 7-day limit exceeded;", new LocalCalls().usaDrivingRules(parse(days(3, usaDay))).getViolationReason());
		assertEquals("USA 8-day limit exceeded;", new LocalCalls().usaOnDutyRules(parse(days(4, usaDay))).getViolationReason());
	}

	/**
	 * Builds a six-day request by laying the day's status and minute pairs back to back, so day
	 * must hold an even number of entries.
	 */
	private static org.json.JSONObject days(int cycleId, int[] day) {
		int[] logs = new int[day.length * 6];
		for (int i = 0; i < 6; i++) {
			System.arraycopy(day, 0, logs, i * day.length, day.length);
		}
		// All requests built here share one fixed start timestamp, so only the cycle id and the
		// logs vary.
		return request(cycleId, "2026-12-01T00:00:00", logs);
	}

	@Test
	public void oldRecordsReplayTheLastLogToItsFirstViolatingMinute() {
		// With the old-record flag set, each check reports the minute of the last log at which its
		// first violation starts. A delta of 0 makes these exact minute matches.
		assertEquals(480, new LocalCalls().canadaDrivingRules(old(canadaShift(540))).getElapsedMinutesBeforeViolation(), 0);
		assertEquals(480, new LocalCalls().canadaOnDutyRules(old(canadaShift(540))).getElapsedMinutesBeforeViolation(), 0);
		assertEquals(360, new LocalCalls().usaDrivingRules(old(usaShift(540))).getElapsedMinutesBeforeViolation(), 0);
		assertEquals(450, new LocalCalls().usaOnDutyRules(old(usaShift(540))).getElapsedMinutesBeforeViolation(), 0);
	}

	/**
	 * Parses the request and sets the old-record flag, which the plain parse result does not
	 * carry.
	 */
	private static DriverDetail old(org.json.JSONObject request) {
		DriverDetail detail = parse(request);
		detail.setOldRecord(true);
		return detail;
	}

	@Test
	public void northAreaRaisesTheCanadaDrivingLimit() {
		// With the north-area flag, 540 minutes passes. 620 minutes is flagged with the
		// north-specific reason.
		DriverDetail fourteenHours = parse(canadaShift(540));
		fourteenHours.setNorthArea(true);
		assertFalse(new LocalCalls().canadaDrivingRules(fourteenHours).isViolation());

		DriverDetail overFifteenHours = parse(canadaShift(620));
		overFifteenHours.setNorthArea(true);
		RulesResponseObject response = new LocalCalls().canadaDrivingRules(overFifteenHours);
		assertTrue(response.isViolation());
		assertTrue(response.getViolationReason(), response.getViolationReason().contains("Canada north driving limit exceeded;"));
	}

	@Test
	public void teamDriversAreCheckedByTheTeamRules() {
		// IsSingleDriver set to false routes the same 540-minute shift through the team rules,
		// which do flag it.
		RulesResponseObject response = new LocalCalls()
				.canadaDrivingRules(parse(canadaShift(540).put("IsSingleDriver", false)));

		assertTrue(response.isViolation());
		assertTrue(response.getViolationReason(), response.getViolationReason().contains("Canada driving limit exceeded;"));

		// Two 4-hour sleeper periods are a team split: the day counts from the first of them, and
		// no deferral is offered.
		org.json.JSONObject split = request(1, TWO_DAYS, OFF, 600, DRIVE, 300, SB, 240, DRIVE, 300, SB, 240, DRIVE, 60)
				.put("IsSingleDriver", false);
		// The day counts from the first 240-minute sleeper period. Driving after it is 300+60, so
		// both driving and shift used come to 360.
		RulesResponseObject daily = new LocalCalls().calculateDailyMinutes(parse(split));
		assertEquals(360, daily.getDrivingUsedMinutes(), 0);
		assertEquals(360, daily.getShiftUsedMinutes(), 0);
		// A request that splits into team sleeper periods is not offered a deferral.
		assertFalse(new LocalCalls().IsEligibleDeferralRule(parse(split)).isDeferralEligible());
	}

	@Test
	public void deferralOnDutyLimitCountsDriving() {
		// Two days of 1560 minutes driving and 300 on duty: within 26 hours of driving, over 28 on duty.
		DriverDetail detail = parse(request(1, "2026-12-07T00:00:00", DRIVE, 780, ON, 180, OFF, 480, DRIVE, 780, ON, 120));
		detail.setDeferral(true);
		// Both flags must be set before the call, so that the deferral limits are checked on the
		// second day.
		detail.setDeferralDay(2);
		String reason = new LocalCalls().canadaOnDutyRules(detail).getViolationReason();

		// Only the on-duty reason should appear, showing that driving minutes are added into the
		// on-duty total.
		assertTrue(reason, reason.contains("Canada deferral on-duty limit exceeded;"));
		assertFalse(reason, reason.contains("Canada deferral driving limit exceeded;"));
	}

	@Test
	public void aNullDetailFails() {
		LocalCalls calls = new LocalCalls();
		// Each of the seven methods must answer a null detail with a failed response rather than
		// an exception.
		RulesResponseObject[] responses = { calls.canadaDrivingRules(null), calls.canadaOnDutyRules(null),
				calls.usaDrivingRules(null), calls.usaOnDutyRules(null), calls.checkShortHaulExceptionEligibility(null),
				calls.usaBreakRemainingHours(null), calls.getUsedAndRemainingTimeSB(null) };
		for (RulesResponseObject response : responses) {
			assertFalse(response.isCalculationSuccess());
			assertEquals("Failed", response.getMessage());
		}
	}

	@Test
	public void aMalformedRequestParsesToNull() {
		// Truncated JSON makes parseJSON return null instead of throwing.
		assertNull(GenericMethods.parseJSON("{\"OnDutyDriving\": 3,"));
		org.json.JSONObject withoutCycle = canadaShift(60);
		withoutCycle.remove("ELDCyclesId");
		assertNull(parse(withoutCycle));
		org.json.JSONObject badDate = canadaShift(60);
		// Hour 25 is not a valid time, so parsing the second log's start fails and parse returns
		// null.
		badDate.getJSONArray("oProjectDriverLogDetail").getJSONObject(1).put("StartDateTime", "2026-12-07T25:00:00");
		assertNull(parse(badDate));
	}

	@Test
	public void anEmptyLogListReportsNoViolation() {
		// Replacing the log array with an empty one leaves a detail that still parses, and both
		// checks succeed without a violation.
		DriverDetail detail = parse(canadaShift(60).put("oProjectDriverLogDetail", new JSONArray()));
		RulesResponseObject canada = new LocalCalls().canadaDrivingRules(detail);
		assertTrue(canada.isCalculationSuccess());
		assertFalse(canada.isViolation());

		RulesResponseObject usa = new LocalCalls().usaDrivingRules(detail);
		assertTrue(usa.isCalculationSuccess());
		assertFalse(usa.isViolation());
	}

	@Test
	public void dailyMinutesTakeTheShortHaulFlagFromTheShortHaulCheck() {
		DriverDetail detail = parse(request(3, TWO_DAYS, OFF, 600, ON, 600, DRIVE, 400));
		for (DriverLog log : detail.getoDriverLogDetail()) {
			// Every log except off-duty ones is marked as short-haul.
			log.setIsShortHaulException(log.getDriverStatusId() != OFF);
		}
		detail.setShortHaulExceptionEnabled(true);
		detail.setIs16HourExceptionEnabled(true);
		RulesResponseObject response = new LocalCalls().calculateDailyMinutes(detail);

		// With both exceptions enabled, only the short-haul flag is disabled; the
		// adverse-condition flag stays enabled.
		assertTrue(response.isDisableShortHaul());
		assertFalse(response.isDisableAdverseException());
	}
}
