/*
 * Each test builds a request with Requests.request, parses it through GenericMethods.parseJSON,
 * calls one LocalCalls method on a fresh instance and checks what it returns. Logs are laid back
 * to back, so each expected number follows from summing status minutes from the start time.
 * Changing a duration in a helper moves every later log and the numbers of every test that uses
 * it.
 */
package webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONObject;
import org.junit.Test;

/**
 * One test for each call of the public API, run on requests as a client sends them.
 */
public class LocalCallsTest {

	/**
	 * Midnight start; a 1440-minute first log fills this whole day, so the shift under test falls
	 * on the next day.
	 */
	static final String TWO_DAYS = "2026-12-07T00:00:00";

	/** A rest day, then a shift of 60 on duty, 300 driving, a 30-minute break and the given driving. */
	static JSONObject canadaShift(int lastDrivingMinutes) {
		// Driving totals 300 plus the argument, and off duty on the shift's day is 360 + 30 = 390.
		return request(1, TWO_DAYS, OFF, 1440, OFF, 360, ON, 60, DRIVE, 300, OFF, 30, DRIVE, lastDrivingMinutes);
	}

	static JSONObject usaShift(int lastDrivingMinutes) {
		return request(3, TWO_DAYS, OFF, 1440, OFF, 600, ON, 60, DRIVE, 300, OFF, 30, DRIVE, lastDrivingMinutes);
	}

	/** Five days of work: 2500 minutes on duty, the last shift 400 minutes of driving after 800 off. */
	static JSONObject week(int cycleId) {
		// Runs from midnight of the start day to 10:00 three days later (4920 minutes). The 800
		// minutes off leave only the final 400 of driving in the current shift.
		return request(cycleId, "2026-12-05T00:00:00", OFF, 600, ON, 60, DRIVE, 480, OFF, 300, ON, 600,
				DRIVE, 300, OFF, 720, DRIVE, 600, ON, 60, OFF, 800, DRIVE, 400);
	}

	@Test
	public void parseJSONReadsTheDetailAndItsLogs() {
		DriverDetail detail = parse(request(3, TWO_DAYS, OFF, 600, DRIVE, 90).put("rulesVersion", 2));

		assertEquals(3, detail.getEldCyclesId());
		assertEquals(2, detail.getRuleVersion());
		assertEquals(DRIVE, detail.getOnDutyDriving());
		assertEquals(SB, detail.getOffDutyInSleeper());
		assertTrue(detail.isSingleDriver());
		assertEquals(2, detail.getoDriverLogDetail().size());
		DriverLog driving = detail.getoDriverLogDetail().get(1);
		assertEquals(DRIVE, driving.getDriverStatusId());
		assertEquals(90, driving.getTotalMinutes(), 0);
		// The driving log starts after the 600 off-duty minutes, at 00:00 + 600 = 10:00, and ends
		// 90 minutes later at 11:30, both read as UTC.
		assertEquals(new DateTime(2026, 12, 7, 10, 0, DateTimeZone.UTC), driving.getUtcStartDateTime());
		assertEquals(new DateTime(2026, 12, 7, 11, 30, DateTimeZone.UTC), driving.getUtcEndDateTime());
	}

	@Test
	public void canadaDrivingRulesGiveViolationReasonsAndNotifications() {
		RulesResponseObject violation = new LocalCalls().canadaDrivingRules(parse(canadaShift(540)));
		assertTrue(violation.isViolation());
		assertTrue(violation.getViolationReason(), violation.getViolationReason().contains("Canada driving limit exceeded;"));
		assertTrue(violation.getViolationReason(), violation.getViolationReason().contains("Canada daily off duty missed;"));
		// 300 + 540 = 840 minutes of driving; off duty that day is 360 + 30 = 390, and the 210
		// still owed is 600 - 390.
		assertEquals(840, violation.getDrivingUsedMinutesDayWise(), 0);
		assertEquals(390, violation.getOffdutyUsedMinutesDayWise(), 0);
		assertEquals(210, violation.getOffDutyRemainingMinutesDayWise(), 0);

		// 750 minutes driven leave 30 of the 13 hours: the second notification.
		RulesResponseObject warning = new LocalCalls().canadaDrivingRules(parse(canadaShift(450)));
		// 300 + 450 = 750 minutes of driving stays under 780, so only a notification is set and no
		// violation.
		assertFalse(warning.isViolation());
		assertEquals(115, warning.getNotificationType());
		assertTrue(warning.getTitle(), warning.getTitle().contains("Canada 13-hour driving limit"));
		assertTrue(warning.getMessage(), warning.getMessage().contains("30 minutes left before the Canada 13-hour driving limit."));
		assertEquals(30, warning.getDrivingRemainingMinutesDayWise(), 0);
	}

	@Test
	public void canadaOnDutyRulesLeaveOutTheDrivingLimit() {
		// The same 540-minute shift puts 60 + 300 + 540 = 900 minutes on duty.
		RulesResponseObject response = new LocalCalls().canadaOnDutyRules(parse(canadaShift(540)));

		assertTrue(response.isViolation());
		assertTrue(response.getViolationReason(), response.getViolationReason().contains("Canada on-duty limit exceeded;"));
		assertFalse(response.getViolationReason(), response.getViolationReason().contains("Canada driving limit exceeded;"));
	}

	@Test
	public void usaDrivingRulesFlagTheElevenHourLimit() {
		// 300 + 540 = 840 minutes driven, over the 660 of eleven hours.
		RulesResponseObject response = new LocalCalls().usaDrivingRules(parse(usaShift(540)));

		assertTrue(response.isViolation());
		assertTrue(response.getViolationReason(), response.getViolationReason().contains("USA driving limit exceeded;"));
	}

	@Test
	public void usaOnDutyRulesFlagTheFourteenHourLimit() {
		// The shift runs 60 + 300 + 30 + 540 = 930 minutes from its first on-duty log, past the
		// 840 of fourteen hours.
		RulesResponseObject response = new LocalCalls().usaOnDutyRules(parse(usaShift(540)));

		assertTrue(response.isViolation());
		assertTrue(response.getViolationReason(), response.getViolationReason().contains("USA on-duty limit exceeded;"));
		assertFalse(response.getViolationReason(), response.getViolationReason().contains("USA driving limit exceeded;"));
	}

	@Test
	public void shortHaulEligibilityHoldsOnlyForUsaCycles() {
		assertTrue(new LocalCalls().checkShortHaulExceptionEligibility(parse(week(3))).isEligibleShortHaulException());
		assertFalse(new LocalCalls().checkShortHaulExceptionEligibility(parse(week(1))).isEligibleShortHaulException());
	}

	@Test
	public void calculateLeftCycleMinutesByCycleId() {
		// 70, 120, 60 and 70 hours for cycle ids 1 to 4, each less the week's 2500 on-duty
		// minutes: 1700, 4700, 1100 and 1700.
		double[] remaining = { 70 * 60 - 2500, 120 * 60 - 2500, 60 * 60 - 2500, 70 * 60 - 2500 };
		for (int cycleId = 1; cycleId <= 4; cycleId++) {
			RulesResponseObject response = new LocalCalls().calculateLeftCycleMinutes(parse(week(cycleId)));
			assertEquals("cycle " + cycleId, 2500, response.getCycleUsedMinutes(), 0);
			assertEquals("cycle " + cycleId, remaining[cycleId - 1], response.getCycleRemainingMinutes(), 0);
		}

		// Seven days of 8 hours on duty from midnight: the 7-day window takes in all of the first day.
		int[] days = new int[26];
		for (int day = 0; day < 7; day++) {
			// Days 0 to 5 copy ON 480 and OFF 960; day 6 copies only its ON pair, filling 6 * 4 +
			// 2 = 26 slots, so the last log ends at 08:00 on the seventh day.
			System.arraycopy(new int[] { ON, 480, OFF, 960 }, 0, days, day * 4, day < 6 ? 4 : 2);
		}
		RulesResponseObject sevenDays = new LocalCalls().calculateLeftCycleMinutes(parse(request(3, "2026-12-01T00:00:00", days)));
		// A rolling 168 hours back from that 08:00 would begin at 08:00 on the first day and count
		// 6 * 480 = 2880; 3360 means the first day's 00:00 to 08:00 shift is included.
		assertEquals(7 * 480, sevenDays.getCycleUsedMinutes(), 0);
	}

	@Test
	public void calculateDailyOffLeftMinutesOwesTheRestOfTenHours() {
		RulesResponseObject response = new LocalCalls()
				.calculateDailyOffLeftMinutes(parse(request(1, TWO_DAYS, ON, 600, DRIVE, 300, OFF, 560)));

		// 600 + 300 minutes of work and then 560 off leave 600 - 560 = 40 of the ten hours.
		assertEquals(40, response.getLeftOffOrSleeperMinutes(), 0);

		// USA, driving selected during a 10-minute break: 20 minutes of the 30-minute break are
		// owed after more than 7 hours of driving since the last one, none before.
		assertEquals(20, new LocalCalls().calculateDailyOffLeftMinutes(parse(request(3, TWO_DAYS, OFF, 40, DRIVE, 300,
				OFF, 10, DRIVE, 200, OFF, 10).put("LatestSelectedStatus", DRIVE))).getLeftOffOrSleeperMinutes(), 0);
		// Above, 300 + 200 = 500 minutes passed 420 even with the 10-minute stop between, and the
		// final 10 minutes leave 30 - 10 = 20. Here only 100 minutes were driven, so nothing is
		// owed.
		assertEquals(0, new LocalCalls().calculateDailyOffLeftMinutes(parse(request(3, TWO_DAYS, OFF, 40, DRIVE, 100,
				OFF, 10).put("LatestSelectedStatus", DRIVE))).getLeftOffOrSleeperMinutes(), 0);
	}

	@Test
	public void calculateDailyMinutesOfTheLastShift() {
		// Driving left is 660 - 400, on duty and shift left are each 840 - 400, and 480 - 400 = 80
		// remain before the break is due.
		RulesResponseObject response = new LocalCalls().calculateDailyMinutes(parse(week(3)));

		assertEquals(400, response.getDrivingUsedMinutes(), 0);
		assertEquals(11 * 60 - 400, response.getDrivingRemainingMinutes(), 0);
		assertEquals(14 * 60 - 400, response.getOnDutyRemainingMinutes(), 0);
		assertEquals(400, response.getShiftUsedMinutes(), 0);
		assertEquals(14 * 60 - 400, response.getShiftRemainingMinutes(), 0);
		assertEquals(800, response.getOffDutyUsedMinutes(), 0);
		assertEquals(400, response.getBreakUsedMinutes(), 0);
		assertEquals(80, response.getBreakRemainingMinutes(), 0);
		assertTrue(response.isDisableShortHaul());
		assertTrue(response.isDisableAdverseException());
	}

	@Test
	public void usaBreakRemainingHoursCountsSinceTheLastBreak() {
		RulesResponseObject response = new LocalCalls().usaBreakRemainingHours(parse(week(3)));

		assertEquals(400, response.getBreakUsedMinutes(), 0);
		assertEquals(80, response.getBreakRemainingMinutes(), 0);
		assertEquals("ok", response.getMessage());
	}

	@Test
	public void sleeperBerthAfterAnEightHourPeriodNeedsTwoHours() {
		// The 8 hours in the sleeper come first, so the other period needs 120 minutes; the
		// trailing 60 leave 120 - 60 = 60.
		RulesResponseObject response = new LocalCalls()
				.getUsedAndRemainingTimeSB(parse(request(3, TWO_DAYS, SB, 480, DRIVE, 300, SB, 60)));

		assertEquals(120, response.getSleeperBirthMinutes(), 0);
		assertEquals(60, response.getSleeperUsedMinutes(), 0);
		assertEquals(60, response.getSleeperRemainingMinutes(), 0);
		assertEquals(300, response.getDrivingUsedMinutes(), 0);
	}

	@Test
	public void exceptionsAreDisabledAfterSixteenHours() {
		DriverDetail detail = parse(request(3, TWO_DAYS, OFF, 600, ON, 600, DRIVE, 400));
		for (DriverLog log : detail.getoDriverLogDetail()) {
			// Every working log is marked short haul. The shift runs 600 + 400 = 1000 minutes,
			// over the 960 of sixteen hours.
			log.setIsShortHaulException(log.getDriverStatusId() != OFF);
		}
		LocalCalls calls = new LocalCalls();

		assertTrue(calls.IsShortHaulExceptionDisabled(detail));
		assertFalse(calls.IsAdverseExceptionDisabled(detail));
		assertFalse(calls.IsCanadaAdverseExceptionDisabled(detail));
	}

	@Test
	public void deferralIsOfferedOnTheFirstDay() {
		RulesResponseObject eligible = new LocalCalls().IsEligibleDeferralRule(parse(week(1)));
		assertTrue(eligible.isDeferralEligible());
		assertEquals(1, eligible.getDay());
		assertEquals(120, eligible.getLeftOffOrSleeperMinutes(), 0);

		// SecondDayDeferralLeftHours reports the same 120 minutes on the same week.
		assertEquals(120, new LocalCalls().SecondDayDeferralLeftHours(parse(week(1))).getLeftOffOrSleeperMinutes(), 0);

		// Three hours already taken in 60-minute pieces on each day leave no 2-hour part to defer.
		JSONObject shortPieces = request(1, "2026-12-06T14:00:00", OFF, 600,
				DRIVE, 120, OFF, 60, DRIVE, 60, OFF, 60, DRIVE, 60, OFF, 60, DRIVE, 600, ON, 420,
				DRIVE, 120, OFF, 60, DRIVE, 60, OFF, 60, DRIVE, 60, OFF, 60, DRIVE, 60);
		// Off duty on the second day is three 60-minute pieces (180), and the third day adds three
		// more by 08:00.
		RulesResponseObject notEligible = new LocalCalls().IsEligibleDeferralRule(parse(shortPieces));
		assertFalse(notEligible.isDeferralEligible());
		assertEquals(0, notEligible.getLeftOffOrSleeperMinutes(), 0);
		assertEquals(0, new LocalCalls().SecondDayDeferralLeftHours(parse(shortPieces)).getLeftOffOrSleeperMinutes(), 0);
	}

	@Test
	public void twentyFourHoursOffDutyChecks() {
		assertEquals(3, new LocalCalls().IsTake24HoursOffDutyIn14Days(parse(week(1))));
		// This call returns a double, here equal to the week's 2500 on-duty minutes under cycle 2.
		assertEquals(2500, new LocalCalls().IsTake24HoursOffDutyWithIn70Hours(parse(week(2))), 0);
	}

	@Test
	public void coordinatesWithin150Miles() {
		LocalCalls calls = new LocalCalls();

		// Montreal to Ottawa is about 165 km, Montreal to Toronto about 505 km.
		assertTrue(calls.CoordinaRteDisatanceWithin150Miles(45.50, -73.57, 45.42, -75.70));
		// 150 miles is about 241 km, so the 165 km pair falls inside and the 505 km pair outside.
		assertFalse(calls.CoordinaRteDisatanceWithin150Miles(45.50, -73.57, 43.65, -79.38));
	}

	@Test
	public void appendDriverLogAddsACustomRecordToShortLists() {
		DriverDetail shortList = parse(request(1, TWO_DAYS, OFF, 600, DRIVE, 60));
		new LocalCalls().AppendDriverLog(shortList);
		// Two logs become three: the custom record is appended last, is off duty with id 99, and
		// ends at 00:00 on the start day, where the first log begins.
		assertEquals(3, shortList.getoDriverLogDetail().size());
		DriverLog custom = shortList.getoDriverLogDetail().get(2);
		assertTrue(custom.isCustomRecord());
		assertEquals(OFF, custom.getDriverStatusId());
		assertEquals(99, custom.getDriverLogId());
		assertEquals(new DateTime(2026, 12, 7, 0, 0, DateTimeZone.UTC), custom.getEndDateTime());

		DriverDetail longList = parse(week(1));
		new LocalCalls().AppendDriverLog(longList);
		// The 11 logs of week are left as they were.
		assertEquals(11, longList.getoDriverLogDetail().size());
	}
}
