/*
 * Checks Canadian hours-of-service limits for one driver: each public method reads log records and
 * status codes from a DriverDetail, totals minutes by duty status, compares them with the
 * constants below, and returns true when a limit is passed. Most methods copy and sort the records
 * and read from index 0 until an off-duty break ends the period measured; the team and ten-hour
 * checks first merge records through ConsolidatedDriverLog. Results go back only through
 * DriverDetail setters: violation IDs, used and remaining minutes, and shared notification flags.
 * Because rules read those flags before calling GenericMethods.updateNotificationStatus, what one
 * rule sends depends on flags earlier rules left.
 */
package rules.canada_rules.extensions;

import common.CalculateShiftLogMinutes;
import common.ConsolidatedDriverLog;
import common.GenericMethods;

import constants.NotificationTypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import models.DriverDetail;
import models.DriverFilters;
import models.DriverLog;
import models.SleeperBirthQualification;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * Holds only static constants and static methods and keeps no mutable state of its own. Every rule
 * gets its input through a DriverDetail argument, so calls are independent except for the flags
 * and values they leave on that same DriverDetail.
 */
public class CanadaExtensions {

	// **** Canada Rules Configuration
	// Notification thresholds are in minutes left; notification check interval is RULESAPI_HIT_INTERVAL

	static final double CANADA_MAX_DRIVING_HOURS = 13.00;
	/**
	 * Daily on-duty limit in hours. Multiplied by 60 it gives the 840-minute threshold used by the
	 * south on-duty rules, which count driving minutes as on-duty time too.
	 */
	static final double CANADA_MAX_ONDUTY_HOURS = 14.00;
	/**
	 * Consecutive off-duty hours that reset cycle 1. canadaCycle1Rule compares the running
	 * off-duty minutes against 36 * 60 = 2160, and the cycle 2 methods use the same 2160 to detect
	 * a switch away from cycle 1.
	 */
	static final double CYCLE_1_RESET_OFFDUTY_HOURS = 36.00;
	/**
	 * Cycle 1 on-duty limit: 70 * 60 = 4200 minutes inside the cycle 1 window. In the north area
	 * NORTH_CYCLE_1_MAX_ONDUTY_HOURS (4800 minutes) is used instead.
	 */
	static final double CYCLE_1_MAX_ONDUTY_HOURS = 70.00;
	static final double CYCLE_1_CONSECUTIVE_OFFDUTY_BREAKHOURS = 24.00;
	/**
	 * On-duty hours allowed in cycle 2 before a 24-hour off-duty break is required: 4200 minutes,
	 * or 4800 in the north through NORTH_CYCLE_2_MAX_ONDUTY_BEFORE24HOURS_BREAK.
	 */
	static final double CYCLE_2_MAX_ONDUTY_BEFORE24HOURS_BREAK = 70.00;
	/**
	 * Consecutive off-duty hours that reset cycle 2: 72 * 60 = 4320 minutes.
	 */
	static final double CYCLE_2_RESET_OFFDUTY_HOURS = 72.00;
	static final double CYCLE_2_MANDATORY_OFFDUTY_HOURS_BEFORE_70HRS = 24.00;
	/**
	 * Cycle 2 on-duty limit over the fourteen-day window: 120 * 60 = 7200 minutes, the same figure
	 * some loops below compare against as the literal 7200.
	 */
	static final double CYCLE_2_MAX_ONDUTY_HOURS = 120.00;
	// -- minimum offduty

	static final double CANADA_MIN_CONSECUTIVE_OFFDUTY_HOURS = 8.00;
	/**
	 * Limit for an unbroken run of on-duty records. maximumConsecutiveOnDutyHoursRule turns it
	 * into 13 * 60 = 780 minutes.
	 */
	static final double CANADA_MAX_CONSECUTIVE_ONDUTY_HOURS = 13.00;
	static final boolean ENABLE_DRIVING_HALF_TIMELEFT_NOTIFICATION = true;
	static final boolean ENABLE_ONDUTY_HALF_TIMELEFT_NOTIFICATION = true;
	static final boolean ENABLE_CONSEC_ONDUTY_HALF_TIMELEFT_NOTIFICATION = true;
	static final boolean ENABLE_2ND_NOTIFICATION = true;
	/**
	 * Remaining-minute thresholds passed to GenericMethods.isNotificationToSend together with
	 * RULESAPI_HIT_INTERVAL. The fifth threshold is 60, larger than the second (30), third (20)
	 * and fourth (10). So as remaining minutes fall, the fifth notice is the first one reached.
	 */
	static final int SECOND_NOTIFICATION_LEFT_TIME = 30;
	static final boolean ENABLE_3RD_NOTIFICATION = true;
	static final int THIRD_NOTIFICATION_LEFT_TIME = 20;
	static final boolean ENABLE_4TH_NOTIFICATION = true;
	static final int FOURTH_NOTIFICATION_LEFT_TIME = 10;
	static final boolean ENABLE_5TH_NOTIFICATION = true;
	static final int FIFTH_NOTIFICATION_LEFT_TIME = 60;

	/**
	 * Passed as the third argument of every isNotificationToSend call in this class, so changing
	 * it affects the notifications of every rule at once.
	 */
	static final double RULESAPI_HIT_INTERVAL = 2.0;

	/**
	 * Violation IDs are turned into text with a trailing comma before being passed to
	 * setViolationNotificationType; for example 208 becomes "208,".
	 */
	static final int CANADA_DRIVING_VIOLATION_NOTIFICATION_TYPE_ID = 208;
	static final int CANADA_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 209;
	// Canada Day Driving Rule
	static final int CANADA__DAY_DRIVING_VIOLATION_NOTIFICATION_TYPE_ID = 232;

	// Canada Day Onduty Rule
	static final int CANADA_DAY_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 233;

	static final int CANADA_CONSECUTIVE_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 210;
	static final int CANADA_CYCLE1_VIOLATION_NOTIFICATION_TYPE_ID = 211;
	static final int CANADA_CYCLE2_VIOLATION_NOTIFICATION_TYPE_ID = 212;
	static final int CANADA_MIN_CONSEC_OFFDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 213;
	static final int CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID = 214;
	static final int CANADA_MIN_OFFDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 215;
	static final int CANADA_24HRS_OFFDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 217;
	static final int CANADA_24HRS_OFFDUTY_IN_CYCLE_2_VIOLATION_NOTIFICATION_TYPE_ID = 218;
	static final int CANADA_SINGLEDRIVER_MIN_SLEEPERBERTH_VIOLATION_NOTIFICATION_TYPE_ID = 219;
	static final int CANADA_SINGLEDRIVER_MIN_SUM_OF_SLEEPERBERTH_VIOLATION_NOTIFICATION_TYPE_ID = 220;
	static final int CANADA_TEAM_MIN_SLEEPERBERTH_VIOLATION_NOTIFICATION_TYPE_ID = 221;
	static final int CANADA_TEAM_MIN_SUM_OF_SLEEPERBERTH_VIOLATION_NOTIFICATION_TYPE_ID = 222;

	/**
	 * South shift limit: 16 * 60 = 960 minutes of accountable time. Accountable time covers
	 * on-duty records plus off-duty or sleeper periods too short to count as a break.
	 */
	static final double CANADA_MAX_SHIFT_HOURS = 16.00;
	/**
	 * Daily off-duty requirement of 600 minutes. The daily off-duty checks count only off-duty
	 * records of at least 30 minutes toward it.
	 */
	static final double CANADA_MIN_OFF_DUTY_HOURS = 10.00;
	static final double CANADA_MIN_SPLIT_OFF_DUTY_HOURS = 0.50;
	static final double CANADA_SPLIT_SINGLEDRIVER_MIN_SLEEPER_HOURS = 2.00;
	/**
	 * Sum that two sleeper periods of at least 120 minutes each must reach (600 minutes) before
	 * the south single-driver rules test them with checkMinimumSBQualification. Pairs summing to
	 * less are folded back into accountable time.
	 */
	static final double CANADA_MIN_SUMMED_SLEEPER_HOURS = 10.00;
	/**
	 * North counterpart of the summed sleeper minimum: 480 minutes, used by the single-driver
	 * north rules.
	 */
	static final double CANADA_MIN_SUMMED_SLEEPER_HOURS_NORTH = 8.00;
	static final double CANADA_MIN_OFF_DUTY_IN_DAY_HOURS = 10.00;

	/**
	 * Team sleeper period minimum of 4 hours. The team rules use the matching literal 240 when
	 * deciding whether a sleeper record counts as a split period.
	 */
	static final double CANADA_TEAM_SPLIT_MIN_SLEEPER_HOURS = 4.00;
	/**
	 * Sum that two team sleeper periods must reach, 480 minutes, before
	 * checkMinimumSBQualification(false, ...) is applied or a short pair is folded.
	 */
	static final double CANADA_TEAM_MIN_SUMMED_SLEEPER_HOURS = 8.00;

	static final int CANADA_MIN_OFF_DUTY_IN_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID = 223;
	// -- North Canada Rules Constants starts
	static final double NORTH_CANADA_MAX_DRIVING_HOURS = 15.00;
	/**
	 * North daily limits are driving 15 * 60 = 900 minutes and on-duty 18 * 60 = 1080 minutes. The
	 * north shift limit on the next line is 20 * 60 = 1200 minutes.
	 */
	static final double NORTH_CANADA_MAX_ONDUTY_HOURS = 18.00;
	static final double NORTH_CANADA_MAX_SHIFT_HOURS = 20.00;

	/**
	 * North shift limit once a first sleeper period of qualifying length has been found: 18 * 60 =
	 * 1080 minutes. The shift rules compare their chosen limit with 1080 to pick
	 * NORTH_CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID2 instead of the plain north shift ID.
	 */
	static final double NORTH_CANADA_MAX_SHIFT_HOURS_FOR_SPLIT_QUALIFICATION = 18.00;

	static final int NORTH_CANADA_DRIVING_VIOLATION_NOTIFICATION_TYPE_ID = 227;
	static final int NORTH_CANADA_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 228;
	static final int NORTH_CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID = 230;
	static final int NORTH_CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID2 = 240;

	/**
	 * North cycle 1 limit of 80 * 60 = 4800 minutes. It is swapped in for CYCLE_1_MAX_ONDUTY_HOURS
	 * when the driver is in the north area.
	 */
	static final double NORTH_CYCLE_1_MAX_ONDUTY_HOURS = 80.00;
	static final int CANADA_NORTH_CYCLE1_VIOLATION_NOTIFICATION_TYPE_ID = 229;

	static final double NORTH_CYCLE_2_MAX_ONDUTY_BEFORE24HOURS_BREAK = 80.00;
	static final int CANADA_NORTH_24HRS_OFFDUTY_IN_CYCLE_2_VIOLATION_NOTIFICATION_TYPE_ID = 231;
	/**
	 * The first of these IDs is reported when the raised adverse limits of 15 hours driving or 16
	 * hours on duty are passed. The second is reported when the raised 18-hour adverse shift limit
	 * is passed. Both apply only outside the north area.
	 */
	static final int CANADA_ADVERSE_EXCEPTION_NOTIFICATION_TYPE_ID = 239;
	static final int CANADA_ADVERSE_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID = 241;

	//--  North Canada Rules Constants ends

	public static void hello() {
		// Writes the main south and cycle 1 constants to standard output. It reads no driver data
		// and changes no state.
		System.out
				.println("CanadaMaxDrivingHours " + CANADA_MAX_DRIVING_HOURS
						+ " CanadaMaxOnDutyHours : " + CANADA_MAX_ONDUTY_HOURS
						+ " Cycle1ConsecutiveOffDutyHours + "
						+ CYCLE_1_RESET_OFFDUTY_HOURS
						+ " Cycle1MaxOnDutyHours " + CYCLE_1_MAX_ONDUTY_HOURS
						+ " Cycle1ConsecutiveOffDutyBreakHours "
						+ CYCLE_1_CONSECUTIVE_OFFDUTY_BREAKHOURS);
		System.out.println("hello from canada extensions");

	}

	// Driving Rule for canada
	public static boolean maximumDrivingCanadaRule1(
			DriverDetail oDriverDetail) {
		// Copies the driver's records into a new list, so the filtering below works on this copy.
		// ArrayList.addAll throws NullPointerException when given null, so a null from the getter
		// fails here, before the emptiness test is reached.
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		// Converts the offset from hours to seconds; an offset of -5, for example, gives -18000.
		// The multiplication is done in int.
		int offsetSeconds = oDriverDetail.getOffsetFromUTC() * 60 * 60;
		// Both filters use a window that starts at the value
		// GenericMethods.timeWithReferenceToUserTimeZone returns for the current UTC time and
		// offset, and ends one day after that value.
		DateTime timeWRTDriverTZ = GenericMethods.timeWithReferenceToUserTimeZone(
				currentUTCDate, offsetSeconds);
		DateTime endTimeWRTDriverTZ = timeWRTDriverTZ.plusDays(1);
		double totalDrivingMinutes = 0;
		double totalOnDutyMinutes = 0;
		// An empty record list returns false without setting any notification flag.
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			// Driving  Duty Canada Rule
			long driverId = oDriverLogDetails.get(oDriverLogDetails.size() - 1)
					.getDriverId();
			totalDrivingMinutes = 0;
			totalOnDutyMinutes = 0;
			// A single filter object serves both queries: its status, start and end are set again
			// before the second call. The field-list string tells filterRecords which of those
			// fields to match on.
			DriverFilters objDFilter = new DriverFilters();
			objDFilter.setDriverStatusId(onDutyDriving);
			objDFilter.setStartDateTime(timeWRTDriverTZ);
			objDFilter.setEndDateTime(endTimeWRTDriverTZ);
			List<DriverLog> onDutyDrivingHoursDetails = GenericMethods
					.filterRecords(
							oDriverLogDetails,
							objDFilter,
							"driverStatusId,startDateTime,endDateTime");
			// Only driving records inside the window add to totalDrivingMinutes; a null or empty
			// result leaves it at 0.
			if (onDutyDrivingHoursDetails != null
					&& onDutyDrivingHoursDetails.size() > 0) {
				for (DriverLog item : onDutyDrivingHoursDetails) {
					totalDrivingMinutes += item.getTotalMinutes();// Total Minutes
				}
			}
			objDFilter.setDriverStatusId(onDutyNotDriving);
			objDFilter.setStartDateTime(timeWRTDriverTZ);
			objDFilter.setEndDateTime(endTimeWRTDriverTZ);
			List<DriverLog> onDutyNotDrivingHoursDetails = GenericMethods
					.filterRecords(
							oDriverLogDetails,
							objDFilter,
							"driverStatusId,startDateTime,endDateTime");
			if (onDutyNotDrivingHoursDetails != null
					&& onDutyNotDrivingHoursDetails.size() > 0) {
				for (DriverLog item : onDutyNotDrivingHoursDetails) {
					totalOnDutyMinutes += item.getTotalMinutes();// Total Minutes
				}
			}
			// On-duty time includes driving, so after this line totalOnDutyMinutes is not-driving
			// plus driving minutes. For example, 600 driving and 120 not-driving minutes give 720.
			totalOnDutyMinutes += totalDrivingMinutes;
			double totalDrivingHours = totalDrivingMinutes / 60;// Driving hours
			double totalOnDutyHours = totalOnDutyMinutes / 60;// On-Duty hours
			double maxDrivingMinutes = CANADA_MAX_DRIVING_HOURS * 60;
			// Minutes left before the 780-minute driving limit. The value goes negative once the
			// limit is passed, and it is handed unchanged to the notification checks and to
			// updateNotificationStatus. The half-time threshold passed just below is 390.
			double leftMinutes = maxDrivingMinutes - totalDrivingMinutes;
			// #####################Notification Rules Start##################
			// Driving Rule - Half Time Remainging Notifications
			oDriverDetail
					.setEnableHalfDrivingTimeLeft(GenericMethods.isNotificationToSend(
							leftMinutes, maxDrivingMinutes / 2,
							RULESAPI_HIT_INTERVAL));
			// Driving Rule - 2nd Time Remainging Notifications
			oDriverDetail
					.setSend2ndNotification(GenericMethods.isNotificationToSend(
							leftMinutes, SECOND_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// Driving Rule - 3rd Time Remaining Notifications
			oDriverDetail
					.setSend3rdNotification(GenericMethods.isNotificationToSend(
							leftMinutes, THIRD_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// Driving Rule - 4th Time Remaining Notifications
			oDriverDetail
					.setSend4thNotification(GenericMethods.isNotificationToSend(
							leftMinutes, FOURTH_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// Driving Rule - 5th Time Remaining Notifications
			oDriverDetail
					.setSend5thNotification(GenericMethods.isNotificationToSend(
							leftMinutes, FIFTH_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// One update covers all five thresholds. It is sent with leftMinutes and the driving
			// notification type when any of the flags just set is true.
			if (oDriverDetail.isEnableHalfDrivingTimeLeft()
					|| oDriverDetail.isSend2ndNotification()
					|| oDriverDetail.isSend3rdNotification()
					|| oDriverDetail.isSend4thNotification()
					|| oDriverDetail.isSend5thNotification()) {
				GenericMethods.updateNotificationStatus(oDriverDetail, driverId,
						currentUTCDate, leftMinutes, "CANADA",
						NotificationTypes.CANADA_DRIVING_NOTIFICATION);
			}
			// #####################Notification Rules End##################
			if (totalOnDutyHours > CANADA_MAX_ONDUTY_HOURS) {
				oDriverDetail.setViolationNotificationType(CANADA_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID + ",");
				return true;
			} else if (totalDrivingHours > CANADA_MAX_DRIVING_HOURS) {
				oDriverDetail.setViolationNotificationType(CANADA_DRIVING_VIOLATION_NOTIFICATION_TYPE_ID + ",");
				return true;

			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	//  Duty Rule for canada
	public static boolean maximumOnDutyCanadaRule1(
			DriverDetail oDriverDetail) {
		// Works on a copy of the driver's records. The record at the last index supplies the
		// status, log ID, UTC start and end, and driver ID used below.
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		// Converts hours to seconds; the product is computed as int and then widened to long.
		long offsetSeconds = oDriverDetail.getOffsetFromUTC() * 60 * 60;
		DateTime timeWRTDriverTZ = GenericMethods.timeWithReferenceToUserTimeZone(
				currentUTCDate, offsetSeconds);
		DateTime endTimeWRTDriverTZ = timeWRTDriverTZ.plusDays(1);
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			int lastDutyStatus = oDriverLogDetails
					.get(oDriverLogDetails.size() - 1).getDriverStatusId();
			long lastdriverLogId = oDriverLogDetails
					.get(oDriverLogDetails.size() - 1).getDriverLogId();
			DateTime lastRecordStartTime = oDriverLogDetails
					.get(oDriverLogDetails.size() - 1).getUtcStartDateTime();
			DateTime lastRecordEndTime = oDriverLogDetails
					.get(oDriverLogDetails.size() - 1).getUtcEndDateTime();
			long driverId = oDriverLogDetails.get(oDriverLogDetails.size() - 1)
					.getDriverId();
			double totalDrivingMinutes = 0;
			double totalOnDutyMinutes = 0;
			// When the latest record is on duty, its own time is counted from its UTC start and
			// end. For that case the filters also set driverLogId to that record's ID and ask
			// filterRecords to match on it.
			if (lastDutyStatus == onDutyNotDriving
					|| lastDutyStatus == onDutyDriving) {
				totalDrivingMinutes = 0;
				DriverFilters objDFilter = new DriverFilters();
				objDFilter.setDriverStatusId(onDutyDriving);
				objDFilter.setStartDateTime(timeWRTDriverTZ);
				objDFilter.setEndDateTime(endTimeWRTDriverTZ);
				objDFilter.setDriverLogId(lastdriverLogId);
				List<DriverLog> onDutyDrivingHoursDetails = GenericMethods
						.filterRecords(
								oDriverLogDetails,
								objDFilter,
								"driverStatusId,driverLogId,startDateTime,endDateTime");
				if (onDutyDrivingHoursDetails != null
						&& onDutyDrivingHoursDetails.size() > 0) {
					for (DriverLog item : onDutyDrivingHoursDetails) {
						totalDrivingMinutes += item.getTotalMinutes();// Total
					}
				}
				objDFilter.setDriverStatusId(onDutyNotDriving);
				objDFilter.setStartDateTime(timeWRTDriverTZ);
				objDFilter.setEndDateTime(endTimeWRTDriverTZ);
				objDFilter.setDriverLogId(lastdriverLogId);
				List<DriverLog> onDutyNotDrivingHoursDetails = GenericMethods
						.filterRecords(
								oDriverLogDetails,
								objDFilter,
								"driverStatusId,driverLogId,startDateTime,endDateTime");
				if (onDutyNotDrivingHoursDetails != null
						&& onDutyNotDrivingHoursDetails.size() > 0) {
					for (DriverLog item : onDutyNotDrivingHoursDetails) {
						totalOnDutyMinutes += item.getTotalMinutes();// Total
					}
				}
				double lastDrivingMinutes = 0;
				double lastOnDutyMinutes = 0;
				// Duration of the latest record from its UTC start to its UTC end.
				// TimeUnit.toMinutes truncates, so 89,999 ms counts as 1 minute.
				long duration = lastRecordEndTime.getMillis()
						- lastRecordStartTime.getMillis();
				// Only one of these two branches applies, depending on whether the latest record
				// is not-driving or driving. Its minutes are then added to the matching total.
				if (lastDutyStatus == onDutyNotDriving) {
					lastOnDutyMinutes = TimeUnit.MILLISECONDS
							.toMinutes(duration);
				}
				if (lastDutyStatus == onDutyDriving) {
					lastDrivingMinutes = TimeUnit.MILLISECONDS
							.toMinutes(duration);
				}
				totalDrivingMinutes += lastDrivingMinutes;
				totalOnDutyMinutes += lastOnDutyMinutes;
				// Driving is folded into on-duty only after the latest record's own minutes were
				// added. As a result, a latest driving record counts toward driving and, through
				// this sum, toward on-duty as well.
				totalOnDutyMinutes += totalDrivingMinutes;
			} else {
				// On-Duty Canada Rule
				totalDrivingMinutes = 0;
				// When the latest record is not on duty, the window totals are used as they are,
				// with the same start and end as the driving rule above.
				DriverFilters objDFilter = new DriverFilters();
				objDFilter.setDriverStatusId(onDutyDriving);
				objDFilter.setStartDateTime(timeWRTDriverTZ);
				objDFilter.setEndDateTime(endTimeWRTDriverTZ);
				List<DriverLog> onDutyDrivingHoursDetails = GenericMethods
						.filterRecords(
								oDriverLogDetails,
								objDFilter,
								"driverStatusId,startDateTime,endDateTime");
				if (onDutyDrivingHoursDetails != null
						&& onDutyDrivingHoursDetails.size() > 0) {
					for (DriverLog item : onDutyDrivingHoursDetails) {
						totalDrivingMinutes += item.getTotalMinutes();// Total
					}
				}
				objDFilter.setDriverStatusId(onDutyNotDriving);
				objDFilter.setStartDateTime(timeWRTDriverTZ);
				objDFilter.setEndDateTime(endTimeWRTDriverTZ);
				List<DriverLog> onDutyNotDrivingHoursDetails = GenericMethods
						.filterRecords(
								oDriverLogDetails,
								objDFilter,
								"driverStatusId,startDateTime,endDateTime");
				if (onDutyNotDrivingHoursDetails != null
						&& onDutyNotDrivingHoursDetails.size() > 0) {
					for (DriverLog item : onDutyNotDrivingHoursDetails) {
						totalOnDutyMinutes += item.getTotalMinutes();// Total
					}
				}
				totalOnDutyMinutes += totalDrivingMinutes;
			}
			// Compared with 14 * 60 = 840 minutes; the half-time threshold passed below is 420.
			double totalOnDutyHours = totalOnDutyMinutes / 60;// On-Duty hours
			double maxOnDutyMinutes = CANADA_MAX_ONDUTY_HOURS * 60;
			double leftMinutes = maxOnDutyMinutes - totalOnDutyMinutes;
			// #####################Notification Rules Start##################
			// On-Duty Rule - Half Time Remainging Notifications
			oDriverDetail
					.setEnableHalfOnDutyTimeLeft(GenericMethods.isNotificationToSend(
							leftMinutes, maxOnDutyMinutes / 2,
							RULESAPI_HIT_INTERVAL));
			// On-Duty Rule - 2nd Time Remainging Notifications
			oDriverDetail
					.setSend2ndNotification(GenericMethods.isNotificationToSend(
							leftMinutes, SECOND_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// On-Duty Rule - 3rd Time Remaining Notifications
			oDriverDetail
					.setSend3rdNotification(GenericMethods.isNotificationToSend(
							leftMinutes, THIRD_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// On-Duty Rule - 4th Time Remaining Notifications
			oDriverDetail
					.setSend4thNotification(GenericMethods.isNotificationToSend(
							leftMinutes, FOURTH_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// On-Duty Rule - 5th Time Remaining Notifications
			oDriverDetail
					.setSend5thNotification(GenericMethods.isNotificationToSend(
							leftMinutes, FIFTH_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			if (oDriverDetail.isEnableHalfOnDutyTimeLeft()
					|| oDriverDetail.isSend2ndNotification()
					|| oDriverDetail.isSend3rdNotification()
					|| oDriverDetail.isSend4thNotification()
					|| oDriverDetail.isSend5thNotification()) {
				GenericMethods.updateNotificationStatus(oDriverDetail, driverId,
						currentUTCDate, leftMinutes, "CANADA",
						NotificationTypes.CANADA_ONDUTY_NOTIFICATION);
			}
			// #####################Notification Rules End##################
			if (totalOnDutyHours > CANADA_MAX_ONDUTY_HOURS) {
				oDriverDetail.setViolationNotificationType(CANADA_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID + ",");
				return true;

			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	//  Consecutive on duty hours for canada rule
	public static boolean maximumConsecutiveOnDutyHoursRule(
			DriverDetail oDriverDetail) {
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			// The latest status is read from the copy before sortRecords reorders it, so it
			// reflects the order in which the records were supplied.
			int lastDutyStatus = oDriverLogDetails
					.get(oDriverLogDetails.size() - 1).getDriverStatusId();
			long driverId = oDriverLogDetails.get(oDriverLogDetails.size() - 1)
					.getDriverId();
			double totalMinutes = 0;
			// The run is summed only when that status is on duty. Otherwise totalMinutes stays 0,
			// which leaves 780 minutes and no violation.
			if (lastDutyStatus == onDutyNotDriving
					|| lastDutyStatus == onDutyDriving) {
				// After sorting, minutes are summed from index 0 while each record is driving or
				// on duty not driving. The first record with any other status ends the run.
				GenericMethods.sortRecords(oDriverLogDetails);
				for (DriverLog item : oDriverLogDetails) {
					if (item.getDriverStatusId() == onDutyDriving
							|| item.getDriverStatusId() == onDutyNotDriving) {
						totalMinutes += item.getTotalMinutes();
					} else {
						break;
					}
				}
			}
			double totalHours = totalMinutes / 60;
			// The limit is 780 minutes. For example, a run of 500 driving plus 320 not-driving
			// minutes is 820 minutes (13.7 hours), which passes 13.
			double maxConsecOnDutyMinutes = CANADA_MAX_CONSECUTIVE_ONDUTY_HOURS * 60;
			double leftMinutes = maxConsecOnDutyMinutes - totalMinutes;
			// #####################Notification Rules Start##################
			// Consecutive On-Duty Rule - Half Time Remainging Notifications
			oDriverDetail
					.setEnableHalfConsecDutyTimeLeft(GenericMethods.isNotificationToSend(
							leftMinutes, maxConsecOnDutyMinutes / 2,
							RULESAPI_HIT_INTERVAL));
			// Consecutive On-Duty Rule - 2nd Time Remainging Notifications
			oDriverDetail
					.setSend2ndNotification(GenericMethods.isNotificationToSend(
							leftMinutes, SECOND_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// Consecutive On-Duty Rule - 3rd Time Remaining Notifications
			oDriverDetail
					.setSend3rdNotification(GenericMethods.isNotificationToSend(
							leftMinutes, THIRD_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// Consecutive On-Duty Rule - 4th Time Remaining Notifications
			oDriverDetail
					.setSend4thNotification(GenericMethods.isNotificationToSend(
							leftMinutes, FOURTH_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// Consecutive On-Duty Rule - 5th Time Remaining Notifications
			oDriverDetail
					.setSend5thNotification(GenericMethods.isNotificationToSend(
							leftMinutes, FIFTH_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			if (oDriverDetail.isEnableHalfConsecDutyTimeLeft()
					|| oDriverDetail.isSend2ndNotification()
					|| oDriverDetail.isSend3rdNotification()
					|| oDriverDetail.isSend4thNotification()
					|| oDriverDetail.isSend5thNotification()) {
				GenericMethods.updateNotificationStatus(oDriverDetail, driverId,
						currentUTCDate, leftMinutes, "CANADA",
						NotificationTypes.CANADA_CONSECUTIVE_ONDUTY_NOTIFICATION);
			}
			// #####################Notification Rules End##################
			if (totalHours > CANADA_MAX_CONSECUTIVE_ONDUTY_HOURS) {
				oDriverDetail.setViolationNotificationType(CANADA_CONSECUTIVE_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID + ",");
				return true;

			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	// Driving - Canada next hours rules
	public static boolean maximumDrivingCanadaRule(DriverDetail oDriverDetail) {

		// Copies and sorts the records, then walks them from index 0 until an off-duty break ends
		// the shift being measured, adding driving minutes along the way.
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		double totalAccountableMin = 0, totalConsecOffMin = 0, totalDrivingMin = 0;
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			GenericMethods.sortRecords(oDriverLogDetails);
			long driverId = oDriverLogDetails.get(oDriverLogDetails.size() - 1)
					.getDriverId();
			// count lets the loop recognise the final record, so an off-duty record in that
			// position ends the walk the same way a long break does.
			int count = 0, size = oDriverLogDetails.size();
			boolean isViolation = false;
			for (DriverLog item : oDriverLogDetails) {
				count++;
				// A sleeper or other off-duty record ends the walk without a violation if it is
				// the final record or lasts at least 480 minutes (8 hours). Shorter ones are added
				// to the accountable and consecutive off-duty totals.
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
					if (count == size || item.getTotalMinutes() >= 480) {
						isViolation = false;
						break;
					} else {
						totalAccountableMin += item.getTotalMinutes();
						totalConsecOffMin += item.getTotalMinutes();
					}
				} else {
					totalAccountableMin += item.getTotalMinutes();
					totalConsecOffMin = 0;
					if (item.getDriverStatusId() == onDutyDriving) {
						totalDrivingMin += item.getTotalMinutes();
					}
				}
				// Several short off-duty records in a row can also end the shift. For example, 300
				// then 200 minutes give 500, which reaches 480 and stops the walk.
				if (totalConsecOffMin >= 480) {
					isViolation = false;
					break;
				}
				// Checked after every record, so the violation is flagged on the first record that
				// takes driving past 780 minutes, and the walk stops there.
				if (totalDrivingMin > (CANADA_MAX_DRIVING_HOURS * 60 /*780*/)) {
					oDriverDetail.setViolationNotificationType(CANADA_DRIVING_VIOLATION_NOTIFICATION_TYPE_ID + ",");
					isViolation = true;
					break;
				}
			}
			// Remaining driving minutes before 780. No half-time flag is computed in this method.
			double maxDrivingMinutes = CANADA_MAX_DRIVING_HOURS * 60;
			double leftMinutes = maxDrivingMinutes - totalDrivingMin;
			// #####################Notification Rules Start##################
			// Driving Rule - 2nd Time Remainging Notifications
			oDriverDetail
					.setSend2ndNotification(GenericMethods.isNotificationToSend(
							leftMinutes, SECOND_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// Driving Rule - 3rd Time Remaining Notifications
			oDriverDetail
					.setSend3rdNotification(GenericMethods.isNotificationToSend(
							leftMinutes, THIRD_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// Driving Rule - 4th Time Remaining Notifications
			oDriverDetail
					.setSend4thNotification(GenericMethods.isNotificationToSend(
							leftMinutes, FOURTH_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// Driving Rule - 5th Time Remaining Notifications
			oDriverDetail
					.setSend5thNotification(GenericMethods.isNotificationToSend(
							leftMinutes, FIFTH_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// This method does not set the half-time flag read here, so the flag carries whatever
			// value an earlier rule left on this DriverDetail.
			if (oDriverDetail.isEnableHalfDrivingTimeLeft()
					|| oDriverDetail.isSend2ndNotification()
					|| oDriverDetail.isSend3rdNotification()
					|| oDriverDetail.isSend4thNotification()
					|| oDriverDetail.isSend5thNotification()) {
				GenericMethods.updateNotificationStatus(oDriverDetail, driverId,
						currentUTCDate, leftMinutes, "CANADA",
						NotificationTypes.CANADA_DRIVING_NOTIFICATION);
			}
			// #####################Notification Rules End##################
			if (isViolation) {
				return true;
			} else {
				return false;
			}

		} else {
			return false;
		}
	}

	// On-duty - Canada next hours rules
	// -- maximum On-duty
	public static boolean maximumOnDutyCanadaRule(DriverDetail oDriverDetail) {
		
		// Same walk as maximumDrivingCanadaRule, except that both driving and on-duty-not-driving
		// minutes are added to totalOnDutyMin.
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		double totalAccountableMin = 0, totalConsecOffMin = 0, totalOnDutyMin = 0;
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			GenericMethods.sortRecords(oDriverLogDetails);
			long driverId = oDriverLogDetails.get(oDriverLogDetails.size() - 1)
					.getDriverId();
			int count = 0, size = oDriverLogDetails.size();
			boolean isViolation = false;
			for (DriverLog item : oDriverLogDetails) {
				count++;
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
					// An off-duty record that is the final one, or at least 480 minutes long,
					// closes the shift with no violation.
					if (count == size || item.getTotalMinutes() >= 480) {
						isViolation = false;
						break;
					} else {
						totalAccountableMin += item.getTotalMinutes();
						totalConsecOffMin += item.getTotalMinutes();
					}
				} else {
					totalAccountableMin += item.getTotalMinutes();
					totalConsecOffMin = 0;
					if (item.getDriverStatusId() == onDutyNotDriving
							|| item.getDriverStatusId() == onDutyDriving) {
						totalOnDutyMin += item.getTotalMinutes();
					}
				}
				if (totalConsecOffMin >= 480) {
					isViolation = false;
					break;
				}
				
				// Flagged as soon as on-duty minutes pass 840. For example, records of 700
				// on-duty, 60 off-duty and 150 on-duty reach 850 on the third record.
				if (totalOnDutyMin > (CANADA_MAX_ONDUTY_HOURS * 60 /*840*/)) {
					oDriverDetail.setViolationNotificationType(CANADA_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID + ",");
					isViolation = true;
					break;
				}
			}
			// Despite its name, this variable holds the 840-minute on-duty maximum.
			double maxDrivingMinutes = CANADA_MAX_ONDUTY_HOURS * 60;
			double leftMinutes = maxDrivingMinutes - totalOnDutyMin;
			// #####################Notification Rules Start##################
			// On-Duty Rule - 2nd Time Remainging Notifications
			oDriverDetail
					.setSend2ndNotification(GenericMethods.isNotificationToSend(
							leftMinutes, SECOND_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// On-Duty Rule - 3rd Time Remaining Notifications
			oDriverDetail
					.setSend3rdNotification(GenericMethods.isNotificationToSend(
							leftMinutes, THIRD_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// On-Duty Rule - 4th Time Remaining Notifications
			oDriverDetail
					.setSend4thNotification(GenericMethods.isNotificationToSend(
							leftMinutes, FOURTH_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// On-Duty Rule - 5th Time Remaining Notifications
			oDriverDetail
					.setSend5thNotification(GenericMethods.isNotificationToSend(
							leftMinutes, FIFTH_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			if (oDriverDetail.isEnableHalfDrivingTimeLeft()
					|| oDriverDetail.isSend2ndNotification()
					|| oDriverDetail.isSend3rdNotification()
					|| oDriverDetail.isSend4thNotification()
					|| oDriverDetail.isSend5thNotification()) {
				GenericMethods.updateNotificationStatus(oDriverDetail, driverId,
						currentUTCDate, leftMinutes, "CANADA",
						NotificationTypes.CANADA_ONDUTY_NOTIFICATION);
			}
			// #####################Notification Rules End##################
			if (isViolation) {
				return true;
			} else {
				return false;
			}

		} else {
			return false;
		}
		
	}

	// Shift for Canada next hours rules
	public static boolean maximumCanadaShiftRule(DriverDetail oDriverDetail) {
		
		// Measures the elapsed shift: every record before the ending break, whether on duty or
		// short off duty, is added to totalAccountableMin.
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		double totalAccountableMin = 0, totalConsecOffMin = 0;

		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			GenericMethods.sortRecords(oDriverLogDetails);
			long driverId = oDriverLogDetails.get(oDriverLogDetails.size() - 1)
					.getDriverId();
			int count = 0, size = oDriverLogDetails.size();
			boolean isViolation = false;
			for (DriverLog item : oDriverLogDetails) {
				count++;
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
					if (count == size || item.getTotalMinutes() >= 480) {
						isViolation = false;
						break;
					} else {
						totalAccountableMin += item.getTotalMinutes();
						totalConsecOffMin += item.getTotalMinutes();
					}
				} else {
					totalAccountableMin += item.getTotalMinutes();
					totalConsecOffMin = 0;
				}
				if (totalConsecOffMin >= 480) {
					isViolation = false;
					break;
				}

				// The shift limit is flagged only on a non-off-duty record, because
				// totalConsecOffMin is 0 only right after one. An off-duty record that pushes the
				// total over 960 does not flag by itself.
				if (totalAccountableMin > (CANADA_MAX_SHIFT_HOURS * 60 /*960*/)
						&& totalConsecOffMin == 0) {
					oDriverDetail.setViolationNotificationType(CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID + ",");
					isViolation = true;
					break;
				}
			}
			// Holds the 960-minute shift maximum; leftMinutes is the shift time remaining and can
			// be negative.
			double maxDrivingMinutes = CANADA_MAX_SHIFT_HOURS * 60;
			double leftMinutes = maxDrivingMinutes - totalAccountableMin;
			// #####################Notification Rules Start##################
			// Shift Rule - 2nd Time Remainging Notifications
			oDriverDetail
					.setSend2ndNotification(GenericMethods.isNotificationToSend(
							leftMinutes, SECOND_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// Shift Rule - 3rd Time Remaining Notifications
			oDriverDetail
					.setSend3rdNotification(GenericMethods.isNotificationToSend(
							leftMinutes, THIRD_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// Shift Rule - 4th Time Remaining Notifications
			oDriverDetail
					.setSend4thNotification(GenericMethods.isNotificationToSend(
							leftMinutes, FOURTH_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// Shift Rule - 5th Time Remaining Notifications
			oDriverDetail
					.setSend5thNotification(GenericMethods.isNotificationToSend(
							leftMinutes, FIFTH_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			if (oDriverDetail.isEnableHalfDrivingTimeLeft()
					|| oDriverDetail.isSend2ndNotification()
					|| oDriverDetail.isSend3rdNotification()
					|| oDriverDetail.isSend4thNotification()
					|| oDriverDetail.isSend5thNotification()) {
				GenericMethods.updateNotificationStatus(oDriverDetail, driverId,
						currentUTCDate, leftMinutes, "CANADA",
						NotificationTypes.CANADA_SHIFT_NOTIFICATION);
			}
			// #####################Notification Rules End##################
			if (isViolation) {
				return true;
			} else {
				return false;
			}

		} else {
			return false;
		}
		
	}

	// Driving Duration for single driver
	public static boolean singleDriverCanadaDrivingRule(
			DriverDetail oDriverDetail, List<DriverLog> logList) {
		// Works on the caller's list as given, with no copy, sort or emptiness check. logList must
		// hold at least one record, or logList.get(size - 1) throws IndexOutOfBoundsException.
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
		// northArea and canAdverseException choose the limits applied below. Adverse limits apply
		// only outside the north, north limits apply when northArea is true, and south limits
		// apply otherwise.
		boolean northArea = oDriverDetail.isNorthArea();
		boolean canAdverseException = oDriverDetail.isCanAdverseException();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		double totalAccountableMin = 0, totalConsecOffMin = 0;
		// firstSBFound and secondSBFound track up to two sleeper-berth periods of at least 120
		// minutes. Those periods are kept out of totalAccountableMin so they can split the shift.
		boolean firstSBFound = false;
		boolean secondSBFound = false;
		double firstSBMins = 0;
		double secondSBMins = 0;
		double totalDrivingMin = 0;
		double totalDrivingAndOnDutyMin = 0;
		long driverId = logList.get(logList.size() - 1).getDriverId();
		int count = 0, size = logList.size();
		boolean isViolation = false;
		for (DriverLog item : logList) {
			count++;
			if (item.getDriverStatusId() == offDutyInSleeperBerth
					|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
				if (count == size || item.getTotalMinutes() >= 480) {
					isViolation = false;
					break;
				} else {
					// The check for a second period comes before the check for a first. That way,
					// the record that sets firstSBFound is not also taken as the second period in
					// the same pass.
					if (firstSBFound
							&& item.getDriverStatusId() == offDutyInSleeperBerth) {
						if (item.getTotalMinutes() >= 120) {
							secondSBFound = true;
							secondSBMins = item.getTotalMinutes();
						} else {
							totalAccountableMin += item.getTotalMinutes();
						}
					}
					// Sleeper records shorter than 120 minutes are not split periods; they count
					// as accountable shift time.
					if (!firstSBFound
							&& item.getDriverStatusId() == offDutyInSleeperBerth) {
						if (item.getTotalMinutes() >= 120) {
							firstSBFound = true;
							firstSBMins = item.getTotalMinutes();
						} else {
							totalAccountableMin += item.getTotalMinutes();
						}
					}
					// Off-duty time outside the sleeper berth never forms a split period and
					// always counts as accountable time.
					if (item.getDriverStatusId() == offDutyNotInSleeperBerth) {
						totalAccountableMin += item.getTotalMinutes();
					}
					// A pair summing to less than 600 minutes cannot qualify, so the shorter
					// period is folded into accountable time and the longer is kept as the first
					// period. Example: 150 then 200 minutes sum to 350, so 150 joins accountable
					// time, firstSBMins becomes 200, and the second slot is cleared for a later
					// sleeper record.
					if (firstSBFound
							&& secondSBFound
							&& firstSBMins
									+ secondSBMins < (CANADA_MIN_SUMMED_SLEEPER_HOURS * 60)) {
						if (secondSBMins > firstSBMins) {
							totalAccountableMin += firstSBMins;
							firstSBMins = secondSBMins;
						} else {
							totalAccountableMin += secondSBMins;
						}
						secondSBMins = 0;
						secondSBFound = false;
					}
				}
			} else {
				// Driving counts toward both totals, on-duty-not-driving counts only toward the
				// combined total, and every non-off-duty status counts toward accountable time.
				if (item.getDriverStatusId() == onDutyDriving) {
					totalDrivingMin += item.getTotalMinutes();// Total Minutes
				}
				if (item.getDriverStatusId() == onDutyDriving
						|| item.getDriverStatusId() == onDutyNotDriving) {
					totalDrivingAndOnDutyMin += item.getTotalMinutes();// Total
																		// Minutes
				}
				totalAccountableMin += item.getTotalMinutes();
				totalConsecOffMin = 0;
			}
			if (totalConsecOffMin >= 480) {
				isViolation = false;
				break;
			}
			// check driving and on-duty hours for adverse rules
			if (canAdverseException && !northArea) {
				if (totalDrivingMin > (15 * 60)) {
					isViolation = true;
					oDriverDetail.setViolationNotificationType(CANADA_ADVERSE_EXCEPTION_NOTIFICATION_TYPE_ID+",");
					break;
				}
				if (totalDrivingAndOnDutyMin > (16 * 60)) {
					isViolation = true;
					oDriverDetail.setViolationNotificationType(CANADA_ADVERSE_EXCEPTION_NOTIFICATION_TYPE_ID+",");
					break;
				}
			} else {
				// Otherwise driving is limited to 900 minutes in the north or 780 in the south,
				// and combined on-duty time to 1080 or 840. Each area has its own IDs.
				if (totalDrivingMin > ((northArea ? NORTH_CANADA_MAX_DRIVING_HOURS
						: CANADA_MAX_DRIVING_HOURS) * 60)) {
					isViolation = true;
					if (northArea) {
						oDriverDetail.setViolationNotificationType(NORTH_CANADA_DRIVING_VIOLATION_NOTIFICATION_TYPE_ID+",");
					} else {
						oDriverDetail.setViolationNotificationType(CANADA_DRIVING_VIOLATION_NOTIFICATION_TYPE_ID+",");
					}
					break;
				}
				if (totalDrivingAndOnDutyMin > ((northArea ? NORTH_CANADA_MAX_ONDUTY_HOURS
						: CANADA_MAX_ONDUTY_HOURS) * 60)) {
					isViolation = true;
					if (northArea) {
						oDriverDetail.setViolationNotificationType(NORTH_CANADA_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
					} else {
						oDriverDetail.setViolationNotificationType(CANADA_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
					}
					break;
				}
			}
			// The walk stops as soon as a pair of sleeper periods is held. A pair only reaches
			// this point with a sum of at least 600, because smaller pairs were folded away while
			// reading the record.
			if (firstSBFound && secondSBFound) {
				if ((firstSBMins + secondSBMins) >= (CANADA_MIN_SUMMED_SLEEPER_HOURS * 60)) {
					boolean isMinimumSBConditionMet = checkMinimumSBQualification(
							true, firstSBMins, secondSBMins);
					if (isMinimumSBConditionMet) {
						isViolation = false;
					}
				}
				break;
			} else if (totalAccountableMin > ((northArea ? NORTH_CANADA_MAX_SHIFT_HOURS
					: CANADA_MAX_SHIFT_HOURS) * 60 /*960*/)) {
				break;
			}
		}
		// Remaining driving minutes use the same limit as the loop: 900 in the north, 780 in the
		// south, or 900 under the adverse exception outside the north.
		double maxDrivingMinutes = (northArea ? NORTH_CANADA_MAX_DRIVING_HOURS
				: CANADA_MAX_DRIVING_HOURS) * 60;
		if (canAdverseException && !northArea) {
			maxDrivingMinutes = 15 * 60;
		}
		double leftMinutes = maxDrivingMinutes - totalDrivingMin;
		// #####################Notification Rules Start##################
		// Driving Rule - 2nd Time Remainging Notifications
		oDriverDetail
				.setSend2ndNotification(GenericMethods.isNotificationToSend(
						leftMinutes, SECOND_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// Driving Rule - 3rd Time Remaining Notifications
		oDriverDetail
				.setSend3rdNotification(GenericMethods.isNotificationToSend(
						leftMinutes, THIRD_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// Driving Rule - 4th Time Remaining Notifications
		oDriverDetail
				.setSend4thNotification(GenericMethods.isNotificationToSend(
						leftMinutes, FOURTH_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// Driving Rule - 5th Time Remaining Notifications
		oDriverDetail
				.setSend5thNotification(GenericMethods.isNotificationToSend(
						leftMinutes, FIFTH_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		if (oDriverDetail.isEnableHalfDrivingTimeLeft()
				|| oDriverDetail.isSend2ndNotification()
				|| oDriverDetail.isSend3rdNotification()
				|| oDriverDetail.isSend4thNotification()
				|| oDriverDetail.isSend5thNotification()) {
			GenericMethods.updateNotificationStatus(oDriverDetail, driverId,
					currentUTCDate, leftMinutes, "CANADA",
					NotificationTypes.CANADA_DRIVING_NOTIFICATION);
		}
		// #####################Notification Rules End##################
		if (isViolation) {
			return true;
		} else {
			return false;
		}
	}

	// Driving Duration for single driver - North
	public static boolean singleDriverCanadaDrivingRuleNorth(
			DriverDetail oDriverDetail, List<DriverLog> logList) {
		// North-only variant of the single-driver driving rule. It does the same walk over the
		// caller's non-empty list, with fixed north limits, no adverse branch, and an 8-hour sum
		// for a sleeper pair.
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		double totalAccountableMin = 0, totalConsecOffMin = 0;
		boolean firstSBFound = false;
		boolean secondSBFound = false;
		double firstSBMins = 0;
		double secondSBMins = 0;
		double totalDrivingMin = 0;
		double totalDrivingAndOnDutyMin = 0;
		long driverId = logList.get(logList.size() - 1).getDriverId();
		int count = 0, size = logList.size();
		boolean isViolation = false;
		for (DriverLog item : logList) {
			count++;
			if (item.getDriverStatusId() == offDutyInSleeperBerth
					|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
				if (count == size || item.getTotalMinutes() >= 480) {
					isViolation = false;
					break;
				} else {
					if (firstSBFound
							&& item.getDriverStatusId() == offDutyInSleeperBerth) {
						if (item.getTotalMinutes() >= 120) {
							secondSBFound = true;
							secondSBMins = item.getTotalMinutes();
						} else {
							totalAccountableMin += item.getTotalMinutes();
						}
					}
					if (!firstSBFound
							&& item.getDriverStatusId() == offDutyInSleeperBerth) {
						if (item.getTotalMinutes() >= 120) {
							firstSBFound = true;
							firstSBMins = item.getTotalMinutes();
						} else {
							totalAccountableMin += item.getTotalMinutes();
						}
					}
					if (item.getDriverStatusId() == offDutyNotInSleeperBerth) {
						totalAccountableMin += item.getTotalMinutes();
					}
					// Pairs summing below 480 minutes are folded as in the south rule. For
					// example, 130 and 200 minutes give 330, so 130 joins accountable time and 200
					// stays as the first period.
					if (firstSBFound
							&& secondSBFound
							&& firstSBMins
									+ secondSBMins < (CANADA_MIN_SUMMED_SLEEPER_HOURS_NORTH * 60)) {
						if (secondSBMins > firstSBMins) {
							totalAccountableMin += firstSBMins;
							firstSBMins = secondSBMins;
						} else {
							totalAccountableMin += secondSBMins;
						}
						secondSBMins = 0;
						secondSBFound = false;
					}
				}
			} else {
				if (item.getDriverStatusId() == onDutyDriving) {
					totalDrivingMin += item.getTotalMinutes();// Total Minutes
				}
				if (item.getDriverStatusId() == onDutyDriving
						|| item.getDriverStatusId() == onDutyNotDriving) {
					totalDrivingAndOnDutyMin += item.getTotalMinutes();// Total
																		// Minutes
				}
				totalAccountableMin += item.getTotalMinutes();
				totalConsecOffMin = 0;
			}
			if (totalConsecOffMin >= 480) {
				isViolation = false;
				break;
			}

			// Fixed north limits apply: driving over 900 minutes or combined on-duty over 1080
			// minutes stops the walk with the matching north ID.
			if (totalDrivingMin > (NORTH_CANADA_MAX_DRIVING_HOURS * 60)) {
				isViolation = true;
				oDriverDetail.setViolationNotificationType(NORTH_CANADA_DRIVING_VIOLATION_NOTIFICATION_TYPE_ID+",");
				break;
			}
			if (totalDrivingAndOnDutyMin > (NORTH_CANADA_MAX_ONDUTY_HOURS * 60)) {
				isViolation = true;
				oDriverDetail.setViolationNotificationType(NORTH_CANADA_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
				break;
			}

			// A held pair ends the walk. It is tested with
			// GenericMethods.checkMinimumSBQualificationNorthCanada, with null as the last
			// argument.
			if (firstSBFound && secondSBFound) {
				if ((firstSBMins + secondSBMins) >= (CANADA_MIN_SUMMED_SLEEPER_HOURS_NORTH * 60)) {
					boolean isMinimumSBConditionMet = GenericMethods.checkMinimumSBQualificationNorthCanada(
							true, firstSBMins, secondSBMins, null);
					if (isMinimumSBConditionMet) {
						isViolation = false;
					}
				}
				break;
			} else if (totalAccountableMin > (NORTH_CANADA_MAX_SHIFT_HOURS * 60)) {
				break;
			}
		}
		// Remaining time is measured against the 900-minute north driving limit.
		double maxDrivingMinutes = NORTH_CANADA_MAX_DRIVING_HOURS * 60;
		double leftMinutes = maxDrivingMinutes - totalDrivingMin;
		// #####################Notification Rules Start##################
		// Driving Rule - 2nd Time Remainging Notifications
		oDriverDetail
				.setSend2ndNotification(GenericMethods.isNotificationToSend(
						leftMinutes, SECOND_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// Driving Rule - 3rd Time Remaining Notifications
		oDriverDetail
				.setSend3rdNotification(GenericMethods.isNotificationToSend(
						leftMinutes, THIRD_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// Driving Rule - 4th Time Remaining Notifications
		oDriverDetail
				.setSend4thNotification(GenericMethods.isNotificationToSend(
						leftMinutes, FOURTH_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// Driving Rule - 5th Time Remaining Notifications
		oDriverDetail
				.setSend5thNotification(GenericMethods.isNotificationToSend(
						leftMinutes, FIFTH_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		if (oDriverDetail.isEnableHalfDrivingTimeLeft()
				|| oDriverDetail.isSend2ndNotification()
				|| oDriverDetail.isSend3rdNotification()
				|| oDriverDetail.isSend4thNotification()
				|| oDriverDetail.isSend5thNotification()) {
			GenericMethods.updateNotificationStatus(oDriverDetail, driverId,
					currentUTCDate, leftMinutes, "CANADA",
					NotificationTypes.CANADA_DRIVING_NOTIFICATION);
		}
		// #####################Notification Rules End##################
		if (isViolation) {
			return true;
		} else {
			return false;
		}
	}

	// Duty for single driver
	public static boolean singleDriverCanadaOnDutyRule(
			DriverDetail oDriverDetail, List<DriverLog> logList) {
		// Same walk as singleDriverCanadaDrivingRule over the caller's non-empty list, but only
		// the combined on-duty total is limited.
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		double totalAccountableMin = 0, totalConsecOffMin = 0;
		boolean firstSBFound = false;
		boolean secondSBFound = false;
		double firstSBMins = 0;
		double secondSBMins = 0;
		double totalOnDutyMin = 0;
		boolean northArea = oDriverDetail.isNorthArea();
		boolean canAdverseException = oDriverDetail.isCanAdverseException();
		long driverId = logList.get(logList.size() - 1).getDriverId();
		int count = 0, size = logList.size();
		boolean isViolation = false;
		for (DriverLog item : logList) {
			count++;
			if (item.getDriverStatusId() == offDutyInSleeperBerth
					|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
				if (count == size || item.getTotalMinutes() >= 480) {
					isViolation = false;
					break;
				} else {
					if (firstSBFound
							&& item.getDriverStatusId() == offDutyInSleeperBerth) {
						if (item.getTotalMinutes() >= 120) {
							secondSBFound = true;
							secondSBMins = item.getTotalMinutes();
						} else {
							totalAccountableMin += item.getTotalMinutes();
						}
					}
					if (!firstSBFound
							&& item.getDriverStatusId() == offDutyInSleeperBerth) {
						if (item.getTotalMinutes() >= 120) {
							firstSBFound = true;
							firstSBMins = item.getTotalMinutes();
						} else {
							totalAccountableMin += item.getTotalMinutes();
						}
					}
					if (item.getDriverStatusId() == offDutyNotInSleeperBerth) {
						totalAccountableMin += item.getTotalMinutes();
					}
					if (firstSBFound
							&& secondSBFound
							&& firstSBMins
									+ secondSBMins < (CANADA_MIN_SUMMED_SLEEPER_HOURS * 60)) {
						if (secondSBMins > firstSBMins) {
							totalAccountableMin += firstSBMins;
							firstSBMins = secondSBMins;
						} else {
							totalAccountableMin += secondSBMins;
						}
						secondSBMins = 0;
						secondSBFound = false;
					}
				}
			} else {
				// Driving and on-duty-not-driving both count as on-duty minutes here.
				if (item.getDriverStatusId() == onDutyNotDriving
						|| item.getDriverStatusId() == onDutyDriving) {
					totalOnDutyMin += item.getTotalMinutes();// Total Minutes
				}
				totalAccountableMin += item.getTotalMinutes();
				totalConsecOffMin = 0;
			}
			if (totalConsecOffMin >= 480) {
				isViolation = false;
				break;
			}
			// Under the adverse exception outside the north, the on-duty limit becomes 960
			// minutes. Otherwise it is 1080 in the north and 840 in the south.
			if (canAdverseException && !northArea) {
				if (totalOnDutyMin > (16 * 60)) {// 960
					isViolation = true;
					oDriverDetail.setViolationNotificationType(CANADA_ADVERSE_EXCEPTION_NOTIFICATION_TYPE_ID+",");
					break;
				}
			} else {
				if (totalOnDutyMin > ((northArea ? NORTH_CANADA_MAX_ONDUTY_HOURS
						: CANADA_MAX_ONDUTY_HOURS) * 60)) {
					isViolation = true;
					if (northArea) {
						oDriverDetail.setViolationNotificationType(NORTH_CANADA_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
					} else {
						oDriverDetail.setViolationNotificationType(CANADA_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
					}
					break;
				}
			}
			// The walk ends at the first held pair of sleeper periods, or once accountable time
			// passes the shift length (1200 north or 960 south), without reporting a shift
			// violation.
			if (firstSBFound && secondSBFound) {
				if ((firstSBMins + secondSBMins) >= (CANADA_MIN_SUMMED_SLEEPER_HOURS * 60)) {
					boolean isMinimumSBConditionMet = checkMinimumSBQualification(
							true, firstSBMins, secondSBMins);
					if (isMinimumSBConditionMet) {
						isViolation = false;
					}
				}
				break;
			} else if (totalAccountableMin > ((northArea ? NORTH_CANADA_MAX_SHIFT_HOURS
					: CANADA_MAX_SHIFT_HOURS) * 60 /*960*/)) {
				break;
			}
		}
		// Remaining on-duty minutes use the limit chosen the same way as in the loop. For example,
		// 700 on-duty minutes in the south leave 140.
		double maxOnDutyMinutes = (northArea ? NORTH_CANADA_MAX_ONDUTY_HOURS
				: CANADA_MAX_ONDUTY_HOURS) * 60;
		if (canAdverseException && !northArea) {
			maxOnDutyMinutes = 16 * 60;
		}
		double leftMinutes = maxOnDutyMinutes - totalOnDutyMin;
		// #####################Notification Rules Start##################
		// On-Duty Rule - 2nd Time Remainging Notifications
		oDriverDetail
				.setSend2ndNotification(GenericMethods.isNotificationToSend(
						leftMinutes, SECOND_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// On-Duty Rule - 3rd Time Remaining Notifications
		oDriverDetail
				.setSend3rdNotification(GenericMethods.isNotificationToSend(
						leftMinutes, THIRD_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// On-Duty Rule - 4th Time Remaining Notifications
		oDriverDetail
				.setSend4thNotification(GenericMethods.isNotificationToSend(
						leftMinutes, FOURTH_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// On-Duty Rule - 5th Time Remaining Notifications
		oDriverDetail
				.setSend5thNotification(GenericMethods.isNotificationToSend(
						leftMinutes, FIFTH_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		if (oDriverDetail.isEnableHalfDrivingTimeLeft()
				|| oDriverDetail.isSend2ndNotification()
				|| oDriverDetail.isSend3rdNotification()
				|| oDriverDetail.isSend4thNotification()
				|| oDriverDetail.isSend5thNotification()) {
			GenericMethods.updateNotificationStatus(oDriverDetail, driverId,
					currentUTCDate, leftMinutes, "CANADA",
					NotificationTypes.CANADA_ONDUTY_NOTIFICATION);
		}
		// #####################Notification Rules End##################
		if (isViolation) {
			return true;
		} else {
			return false;
		}
	}

	// Duty for single driver - North
	public static boolean singleDriverCanadaOnDutyRuleNorth(
			DriverDetail oDriverDetail, List<DriverLog> logList) {
		// North-only on-duty variant: the same walk as singleDriverCanadaOnDutyRule, with fixed
		// north limits and the 480-minute sleeper sum.
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		double totalAccountableMin = 0, totalConsecOffMin = 0;
		boolean firstSBFound = false;
		boolean secondSBFound = false;
		double firstSBMins = 0;
		double secondSBMins = 0;
		double totalOnDutyMin = 0;
		long driverId = logList.get(logList.size() - 1).getDriverId();
		int count = 0, size = logList.size();
		boolean isViolation = false;
		for (DriverLog item : logList) {
			count++;
			if (item.getDriverStatusId() == offDutyInSleeperBerth
					|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
				if (count == size || item.getTotalMinutes() >= 480) {
					isViolation = false;
					break;
				} else {
					if (firstSBFound
							&& item.getDriverStatusId() == offDutyInSleeperBerth) {
						if (item.getTotalMinutes() >= 120) {
							secondSBFound = true;
							secondSBMins = item.getTotalMinutes();
						} else {
							totalAccountableMin += item.getTotalMinutes();
						}
					}
					if (!firstSBFound
							&& item.getDriverStatusId() == offDutyInSleeperBerth) {
						if (item.getTotalMinutes() >= 120) {
							firstSBFound = true;
							firstSBMins = item.getTotalMinutes();
						} else {
							totalAccountableMin += item.getTotalMinutes();
						}
					}
					if (item.getDriverStatusId() == offDutyNotInSleeperBerth) {
						totalAccountableMin += item.getTotalMinutes();
					}
					if (firstSBFound
							&& secondSBFound
							&& firstSBMins
									+ secondSBMins < (CANADA_MIN_SUMMED_SLEEPER_HOURS_NORTH * 60)) {
						if (secondSBMins > firstSBMins) {
							totalAccountableMin += firstSBMins;
							firstSBMins = secondSBMins;
						} else {
							totalAccountableMin += secondSBMins;
						}
						secondSBMins = 0;
						secondSBFound = false;
					}
				}
			} else {
				if (item.getDriverStatusId() == onDutyNotDriving
						|| item.getDriverStatusId() == onDutyDriving) {
					totalOnDutyMin += item.getTotalMinutes();// Total Minutes
				}
				totalAccountableMin += item.getTotalMinutes();
				totalConsecOffMin = 0;
			}
			if (totalConsecOffMin >= 480) {
				isViolation = false;
				break;
			}
			// Combined on-duty time over 1080 minutes flags the north on-duty ID and stops the
			// walk.
			if (totalOnDutyMin > (NORTH_CANADA_MAX_ONDUTY_HOURS * 60)) {
				isViolation = true;
				oDriverDetail.setViolationNotificationType(NORTH_CANADA_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
				break;
			}
			if (firstSBFound && secondSBFound) {
				if ((firstSBMins + secondSBMins) >= (CANADA_MIN_SUMMED_SLEEPER_HOURS_NORTH * 60)) {
					boolean isMinimumSBConditionMet = GenericMethods.checkMinimumSBQualificationNorthCanada(
							true, firstSBMins, secondSBMins, null);
					if (isMinimumSBConditionMet) {
						isViolation = false;
					}
				}
				break;
			} else if (totalAccountableMin > (NORTH_CANADA_MAX_SHIFT_HOURS * 60)) {
				break;
			}
		}
		// Remaining minutes are measured against the 1080-minute north on-duty limit.
		double maxOndutyMinutes = NORTH_CANADA_MAX_ONDUTY_HOURS * 60;
		double leftMinutes = maxOndutyMinutes - totalOnDutyMin;
		// #####################Notification Rules Start##################
		// On-Duty Rule - 2nd Time Remainging Notifications
		oDriverDetail
				.setSend2ndNotification(GenericMethods.isNotificationToSend(
						leftMinutes, SECOND_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// On-Duty Rule - 3rd Time Remaining Notifications
		oDriverDetail
				.setSend3rdNotification(GenericMethods.isNotificationToSend(
						leftMinutes, THIRD_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// On-Duty Rule - 4th Time Remaining Notifications
		oDriverDetail
				.setSend4thNotification(GenericMethods.isNotificationToSend(
						leftMinutes, FOURTH_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// On-Duty Rule - 5th Time Remaining Notifications
		oDriverDetail
				.setSend5thNotification(GenericMethods.isNotificationToSend(
						leftMinutes, FIFTH_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		if (oDriverDetail.isEnableHalfDrivingTimeLeft()
				|| oDriverDetail.isSend2ndNotification()
				|| oDriverDetail.isSend3rdNotification()
				|| oDriverDetail.isSend4thNotification()
				|| oDriverDetail.isSend5thNotification()) {
			GenericMethods.updateNotificationStatus(oDriverDetail, driverId,
					currentUTCDate, leftMinutes, "CANADA",
					NotificationTypes.CANADA_ONDUTY_NOTIFICATION);
		}
		// #####################Notification Rules End##################
		if (isViolation) {
			return true;
		} else {
			return false;
		}
	}

	// Canada Single Driver Split Sleeper Rule
	public static boolean singleDriverCanadaShiftSplitSleeperRule(
			DriverDetail oDriverDetail, List<DriverLog> logList) {
		// Reports shift-length and split-sleeper violations for one driver from the caller's
		// non-empty list. Unlike the driving and on-duty rules, it reports a failing sleeper pair
		// and re-checks the shift limit after the walk.
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		double totalAccountableMin = 0, totalConsecOffMin = 0;
		boolean firstSBFound = false;
		boolean secondSBFound = false;
		double firstSBMins = 0;
		double secondSBMins = 0;
		boolean northArea = oDriverDetail.isNorthArea();
		boolean canAdverseException = oDriverDetail.isCanAdverseException();
		long driverId = logList.get(logList.size() - 1).getDriverId();
		int count = 0, size = logList.size();
		boolean isViolation = false;
		for (DriverLog item : logList) {
			count++;
			if (item.getDriverStatusId() == offDutyInSleeperBerth
					|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
				// An off-duty record in the final position stops the walk without a violation,
				// whatever its length.
				if (count == size) {
					isViolation = false;
					break;
				} else if (item.getTotalMinutes() >= 480) {
					isViolation = false;
					if (firstSBMins < 120) {
						totalAccountableMin += firstSBMins;
					}
					if (secondSBMins < 120) {
						totalAccountableMin += secondSBMins;
					}
					break;
				} else {
					if (firstSBFound
							&& item.getDriverStatusId() == offDutyInSleeperBerth) {
						if (item.getTotalMinutes() >= 120) {
							secondSBFound = true;
							secondSBMins = item.getTotalMinutes();
						} else {
							totalAccountableMin += item.getTotalMinutes();
						}
					}
					if (!firstSBFound
							&& item.getDriverStatusId() == offDutyInSleeperBerth) {
						if (item.getTotalMinutes() >= 120) {
							firstSBFound = true;
							firstSBMins = item.getTotalMinutes();
						} else {
							totalAccountableMin += item.getTotalMinutes();
						}
					}
					if (item.getDriverStatusId() == offDutyNotInSleeperBerth) {
						totalAccountableMin += item.getTotalMinutes();
					}
					if (firstSBFound
							&& secondSBFound
							&& firstSBMins
									+ secondSBMins < (CANADA_MIN_SUMMED_SLEEPER_HOURS * 60)) {
						if (secondSBMins > firstSBMins) {
							totalAccountableMin += firstSBMins;
							firstSBMins = secondSBMins;
						} else {
							totalAccountableMin += secondSBMins;
						}
						secondSBMins = 0;
						secondSBFound = false;
					}
				}
			} else {
				totalAccountableMin += item.getTotalMinutes();
				totalConsecOffMin = 0;
			}
			if (totalConsecOffMin >= 480) {
				isViolation = false;
				break;
			}
			// A held pair is judged at once: either checkMinimumSBQualification passes it or the
			// single-driver sleeper ID is reported, and in both cases the walk stops. Example: 180
			// and 420 minutes sum to 600 and meet the 3-and-7-hour combination, so there is no
			// violation.
			if (firstSBFound && secondSBFound) {
				if ((firstSBMins + secondSBMins) >= (CANADA_MIN_SUMMED_SLEEPER_HOURS * 60)) {
					boolean isMinimumSBConditionMet = checkMinimumSBQualification(
							true, firstSBMins, secondSBMins);
					if (isMinimumSBConditionMet) {
						isViolation = false;
					} else {
						oDriverDetail.setViolationNotificationType(CANADA_SINGLEDRIVER_MIN_SLEEPERBERTH_VIOLATION_NOTIFICATION_TYPE_ID+",");
						isViolation = true;
					}
					break;
				}

			} else if (canAdverseException && !northArea) {// Adverse Rule
				if (totalAccountableMin > (18 * 60)) {
					oDriverDetail.setViolationNotificationType(CANADA_ADVERSE_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");
					isViolation = true;
					break;
				}
			} else {
				// The south shift limit is 960 minutes. In the north it is 1200 until a first
				// sleeper period is held, then 1080.
				double maxShiftMinutes = CANADA_MAX_SHIFT_HOURS * 60;
				if (northArea) {
					// 20:00 hrs without a split sleeper break, else 18:00
					maxShiftMinutes = (!firstSBFound && !secondSBFound) ? NORTH_CANADA_MAX_SHIFT_HOURS
							* 60
							: NORTH_CANADA_MAX_SHIFT_HOURS_FOR_SPLIT_QUALIFICATION * 60;
				}
				if (totalAccountableMin > maxShiftMinutes) {
					if (northArea) {
						// Only the north split limit equals 1080. So this picks the second north
						// shift ID when the shift is passed after a first sleeper period, and the
						// plain north ID otherwise.
						if (maxShiftMinutes == 1080) {
							oDriverDetail.setViolationNotificationType(NORTH_CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID2+",");
						} else {
							oDriverDetail.setViolationNotificationType(NORTH_CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");
						}
					} else {
						oDriverDetail.setViolationNotificationType(CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");
					}
					isViolation = true;
					break;
				}
			}
		}
		// After the walk, the limit is recomputed and the final totals are checked again. This is
		// needed because a break or the final record stops the loop before its own comparison
		// runs.
		double maxShiftMinutes = 16 * 60;
		if (northArea) {
			// 20:00 hrs without a split sleeper break, else 18:00
			maxShiftMinutes = (!firstSBFound && !secondSBFound) ? NORTH_CANADA_MAX_SHIFT_HOURS * 60
					: NORTH_CANADA_MAX_SHIFT_HOURS_FOR_SPLIT_QUALIFICATION * 60;
		}
		if (canAdverseException && !northArea) {
			// The adverse limit replaces whatever was chosen above, and leftMinutes below is
			// measured against it.
			maxShiftMinutes = 18 * 60;
			if (totalAccountableMin > (18 * 60)) {// for
													// adverse
													// rule
				oDriverDetail.setViolationNotificationType(CANADA_ADVERSE_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");
				isViolation = true;
			}
		} else if (totalAccountableMin > maxShiftMinutes) {
			if (northArea) {
				if (maxShiftMinutes == 1080) {
					oDriverDetail.setViolationNotificationType(NORTH_CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID2+",");
				} else {
					oDriverDetail.setViolationNotificationType(NORTH_CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");
				}
			} else {
				oDriverDetail.setViolationNotificationType(CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");
			}
			isViolation = true;
		}
		// Example: in the south, 900 accountable minutes leave 60, which equals the fifth
		// threshold passed to isNotificationToSend.
		double leftMinutes = maxShiftMinutes - totalAccountableMin;
		// #####################Notification Rules Start##################
		// Shift Rule - 2nd Time Remainging Notifications
		oDriverDetail
				.setSend2ndNotification(GenericMethods.isNotificationToSend(
						leftMinutes, SECOND_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// Shift Rule - 3rd Time Remaining Notifications
		oDriverDetail
				.setSend3rdNotification(GenericMethods.isNotificationToSend(
						leftMinutes, THIRD_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// Shift Rule - 4th Time Remaining Notifications
		oDriverDetail
				.setSend4thNotification(GenericMethods.isNotificationToSend(
						leftMinutes, FOURTH_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// Shift Rule - 5th Time Remaining Notifications
		oDriverDetail
				.setSend5thNotification(GenericMethods.isNotificationToSend(
						leftMinutes, FIFTH_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		if (oDriverDetail.isEnableHalfDrivingTimeLeft()
				|| oDriverDetail.isSend2ndNotification()
				|| oDriverDetail.isSend3rdNotification()
				|| oDriverDetail.isSend4thNotification()
				|| oDriverDetail.isSend5thNotification()) {
			GenericMethods.updateNotificationStatus(oDriverDetail, driverId,
					currentUTCDate, leftMinutes, "CANADA",
					NotificationTypes.CANADA_SHIFT_NOTIFICATION);
		}
		// #####################Notification Rules End##################
		if (isViolation) {
			return true;
		} else {
			return false;
		}
	}

	// Canada Single Driver Split Sleeper Rule - North
	public static boolean singleDriverCanadaShiftSplitSleeperRuleNorth(
			DriverDetail oDriverDetail, List<DriverLog> logList) {
		// North-only version of the single-driver shift rule, using the north sleeper sum of 480
		// minutes, the north qualification check, and the 1200 or 1080 shift limit.
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		double totalAccountableMin = 0, totalConsecOffMin = 0;
		boolean firstSBFound = false;
		boolean secondSBFound = false;
		double firstSBMins = 0;
		double secondSBMins = 0;
		long driverId = logList.get(logList.size() - 1).getDriverId();
		int count = 0, size = logList.size();
		boolean isViolation = false;
		for (DriverLog item : logList) {
			count++;
			if (item.getDriverStatusId() == offDutyInSleeperBerth
					|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
				if (count == size) {
					isViolation = false;
					break;
				} else if (item.getTotalMinutes() >= 480) {
					isViolation = false;
					if (firstSBMins < 120) {
						totalAccountableMin += firstSBMins;
					}
					if (secondSBMins < 120) {
						totalAccountableMin += secondSBMins;
					}
					break;
				} else {
					if (firstSBFound
							&& item.getDriverStatusId() == offDutyInSleeperBerth) {
						if (item.getTotalMinutes() >= 120) {
							secondSBFound = true;
							secondSBMins = item.getTotalMinutes();
						} else {
							totalAccountableMin += item.getTotalMinutes();
						}
					}
					if (!firstSBFound
							&& item.getDriverStatusId() == offDutyInSleeperBerth) {
						if (item.getTotalMinutes() >= 120) {
							firstSBFound = true;
							firstSBMins = item.getTotalMinutes();
						} else {
							totalAccountableMin += item.getTotalMinutes();
						}
					}
					if (item.getDriverStatusId() == offDutyNotInSleeperBerth) {
						totalAccountableMin += item.getTotalMinutes();
					}
					if (firstSBFound
							&& secondSBFound
							&& firstSBMins
									+ secondSBMins < (CANADA_MIN_SUMMED_SLEEPER_HOURS_NORTH * 60)) {
						if (secondSBMins > firstSBMins) {
							totalAccountableMin += firstSBMins;
							firstSBMins = secondSBMins;
						} else {
							totalAccountableMin += secondSBMins;
						}
						secondSBMins = 0;
						secondSBFound = false;
					}
				}
			} else {
				totalAccountableMin += item.getTotalMinutes();
				totalConsecOffMin = 0;
			}
			if (totalConsecOffMin >= 480) {
				isViolation = false;
				break;
			}
			// A held pair with at least 480 minutes is passed to
			// checkMinimumSBQualificationNorthCanada. A failing pair reports the single-driver
			// sleeper ID, and the walk stops either way.
			if (firstSBFound && secondSBFound) {
				if ((firstSBMins + secondSBMins) >= (CANADA_MIN_SUMMED_SLEEPER_HOURS_NORTH * 60)) {
					boolean isMinimumSBConditionMet = GenericMethods.checkMinimumSBQualificationNorthCanada(
							true, firstSBMins, secondSBMins, null);
					if (isMinimumSBConditionMet) {
						isViolation = false;
					} else {
						oDriverDetail.setViolationNotificationType(CANADA_SINGLEDRIVER_MIN_SLEEPERBERTH_VIOLATION_NOTIFICATION_TYPE_ID+",");
						isViolation = true;
					}
					break;
				}

			} else {
				// 20:00 hrs without a split sleeper break, else 18:00
				double maxShiftMinutes = (!firstSBFound && !secondSBFound) ? NORTH_CANADA_MAX_SHIFT_HOURS * 60
						: NORTH_CANADA_MAX_SHIFT_HOURS_FOR_SPLIT_QUALIFICATION * 60;
				// The limit is 1200 when no first sleeper period is held and 1080 after one is;
				// the 1080 value selects the second north shift ID.
				if (totalAccountableMin > maxShiftMinutes) {
					if (maxShiftMinutes == 1080) {
						oDriverDetail.setViolationNotificationType(NORTH_CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID2+",");
					} else {
						oDriverDetail.setViolationNotificationType(NORTH_CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");
					}
					isViolation = true;
					break;
				}
			}
		}
		// Re-checks the final totals after the walk. For example, 1150 accountable minutes with a
		// first period held pass 1080 and report the second north shift ID.
		double maxShiftMinutes = (!firstSBFound && !secondSBFound) ? NORTH_CANADA_MAX_SHIFT_HOURS * 60
				: NORTH_CANADA_MAX_SHIFT_HOURS_FOR_SPLIT_QUALIFICATION * 60;
		if (totalAccountableMin > maxShiftMinutes) {
			if (maxShiftMinutes == 1080) {
				oDriverDetail.setViolationNotificationType(NORTH_CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID2+",");
			} else {
				oDriverDetail.setViolationNotificationType(NORTH_CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");
			}
			isViolation = true;
		}
		double leftMinutes = maxShiftMinutes - totalAccountableMin;
		// #####################Notification Rules Start##################
		// Shift Rule - 2nd Time Remainging Notifications
		oDriverDetail
				.setSend2ndNotification(GenericMethods.isNotificationToSend(
						leftMinutes, SECOND_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// Shift Rule - 3rd Time Remaining Notifications
		oDriverDetail
				.setSend3rdNotification(GenericMethods.isNotificationToSend(
						leftMinutes, THIRD_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// Shift Rule - 4th Time Remaining Notifications
		oDriverDetail
				.setSend4thNotification(GenericMethods.isNotificationToSend(
						leftMinutes, FOURTH_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		// Shift Rule - 5th Time Remaining Notifications
		oDriverDetail
				.setSend5thNotification(GenericMethods.isNotificationToSend(
						leftMinutes, FIFTH_NOTIFICATION_LEFT_TIME,
						RULESAPI_HIT_INTERVAL));
		if (oDriverDetail.isEnableHalfDrivingTimeLeft()
				|| oDriverDetail.isSend2ndNotification()
				|| oDriverDetail.isSend3rdNotification()
				|| oDriverDetail.isSend4thNotification()
				|| oDriverDetail.isSend5thNotification()) {
			GenericMethods.updateNotificationStatus(oDriverDetail, driverId,
					currentUTCDate, leftMinutes, "CANADA",
					NotificationTypes.CANADA_SHIFT_NOTIFICATION);
		}
		// #####################Notification Rules End##################
		if (isViolation) {
			return true;
		} else {
			return false;
		}
	}

	// Canada Split Sleeper Rule Original
	public static boolean singleDriverCanadaSplitSleeperRuleOriginal(
			DriverDetail oDriverDetail) {
		// Same walk and checks as maximumCanadaShiftRule: short off-duty periods count as shift
		// time, and the 960-minute limit is flagged only on a non-off-duty record.
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		double totalAccountableMin = 0, totalConsecOffMin = 0;
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			GenericMethods.sortRecords(oDriverLogDetails);
			long driverId = oDriverLogDetails.get(oDriverLogDetails.size() - 1)
					.getDriverId();
			int count = 0, size = oDriverLogDetails.size();
			boolean isViolation = false;
			for (DriverLog item : oDriverLogDetails) {
				count++;
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
					if (count == size || item.getTotalMinutes() >= 480) {
						isViolation = false;
						break;
					} else {
						totalAccountableMin += item.getTotalMinutes();
						totalConsecOffMin += item.getTotalMinutes();
					}
				} else {
					totalAccountableMin += item.getTotalMinutes();
					totalConsecOffMin = 0;
				}
				if (totalConsecOffMin >= 480) {
					isViolation = false;
					break;
				}

				// Example: records of 600 on-duty, 120 off-duty and 300 on-duty give 1020
				// accountable minutes at the third record. That record is on duty, so the shift ID
				// is reported.
				if (totalAccountableMin > (CANADA_MAX_SHIFT_HOURS * 60 /*960*/)
						&& totalConsecOffMin == 0) {
					oDriverDetail.setViolationNotificationType(CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");
					isViolation = true;
					break;
				}
			}
			double maxShiftMinutes = CANADA_MAX_SHIFT_HOURS * 60;
			double leftMinutes = maxShiftMinutes - totalAccountableMin;
			// #####################Notification Rules Start##################
			// Shift Rule - 2nd Time Remainging Notifications
			oDriverDetail
					.setSend2ndNotification(GenericMethods.isNotificationToSend(
							leftMinutes, SECOND_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// Shift Rule - 3rd Time Remaining Notifications
			oDriverDetail
					.setSend3rdNotification(GenericMethods.isNotificationToSend(
							leftMinutes, THIRD_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// Shift Rule - 4th Time Remaining Notifications
			oDriverDetail
					.setSend4thNotification(GenericMethods.isNotificationToSend(
							leftMinutes, FOURTH_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			// Shift Rule - 5th Time Remaining Notifications
			oDriverDetail
					.setSend5thNotification(GenericMethods.isNotificationToSend(
							leftMinutes, FIFTH_NOTIFICATION_LEFT_TIME,
							RULESAPI_HIT_INTERVAL));
			if (oDriverDetail.isEnableHalfDrivingTimeLeft()
					|| oDriverDetail.isSend2ndNotification()
					|| oDriverDetail.isSend3rdNotification()
					|| oDriverDetail.isSend4thNotification()
					|| oDriverDetail.isSend5thNotification()) {
				GenericMethods.updateNotificationStatus(oDriverDetail, driverId,
						currentUTCDate, leftMinutes, "CANADA",
						NotificationTypes.CANADA_SHIFT_NOTIFICATION);
			}
			// #####################Notification Rules End##################
			if (isViolation) {
				return true;
			} else {
				return false;
			}

		} else {
			return false;
		}
	}

	/**
	 * Decides whether two sleeper periods, given in minutes, form an accepted split. For a single
	 * driver, both must be at least 120 and together match one of three pairings in either order:
	 * 180 and 420, 240 and 360, or 300 and 300. For a team, both must be at least 240. Example:
	 * 200 and 400 fail all three single-driver pairings, while 250 and 370 pass the second.
	 */
	private static boolean checkMinimumSBQualification(
			boolean isSingleDriver, double sb1Minutes, double sb2Minutes) {

		if (isSingleDriver) {
			// Argument order does not matter: the first two pairings are tested both ways, and the
			// 5-and-5 pairing is symmetric.
			if (sb1Minutes >= 120 && sb2Minutes >= 120) {// min 2 hours
															// condition
				if ((sb1Minutes >= 180 && sb2Minutes >= 420)
						|| (sb1Minutes >= 420 && sb2Minutes >= 180)) {// 3:00 &
																		// 7:00
																		// condition
					return true;
				} else if ((sb1Minutes >= 240 && sb2Minutes >= 360)
						|| (sb2Minutes >= 240 && sb1Minutes >= 360)) {// 4.00 &
																		// 6.00
																		// condition
					return true;
				} else if ((sb1Minutes >= 300 && sb2Minutes >= 300)) {// 5:00 &
																		// 5:00
																		// condition;
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			// Team pairs only need both periods to reach 240 minutes; for example, 240 and 300
			// pass.
			if (sb1Minutes >= 240 && sb2Minutes >= 240) {// min 4 hours
															// condition
				return true;
			} else {
				return false;
			}
		}
	}

	// Canada cycle 1 rule
	public static boolean canadaCycle1Rule(DriverDetail oDriverDetail) {

		// Totals on-duty minutes over a window that reaches back six days from the latest record.
		// The walk stops at the first 36-hour off-duty run or cycle change, then stores cycle used
		// and remaining minutes on the DriverDetail.
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeper = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeper = oDriverDetail.getOffDutyInSleeper();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		boolean sevenDayRuleViolationStatus = false;
		boolean northArea = oDriverDetail.isNorthArea();
		long driverId = 0;
		double usedCycleMinutes = 0;
		boolean resetOccurred = false;
		double totalOnDutyNDrivingMinutes = 0;
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			GenericMethods.sortRecords(oDriverLogDetails);
			driverId = oDriverLogDetails.get(oDriverLogDetails.size() - 1)
					.getDriverId();
			// get date of last recent day record
			long offsetSeconds = oDriverDetail.getOffsetFromUTC() * 60 * 60;
			// The window ends at index 0's UTC end time. It starts six days before the value
			// timeWithReferenceToUserTimeZone returns for that end time.
			DateTime latestDayWRTDriverTZ = GenericMethods.timeWithReferenceToUserTimeZone(
					oDriverLogDetails.get(0).getUtcEndDateTime(),
					offsetSeconds);

			DateTime last7DaysDate = latestDayWRTDriverTZ.minusDays(6);
			DriverFilters objDFilter = new DriverFilters();
			objDFilter.setStartDateTime(last7DaysDate);
			objDFilter.setEndDateTime(oDriverLogDetails.get(0)
					.getUtcEndDateTime());
			List<DriverLog> oLast7DaysLogDetails = GenericMethods
					.filterRecords(oDriverLogDetails, objDFilter,
							"startDateTime,endDateTime");
			// Consecutive off-duty minutes build up across adjacent off-duty records and restart
			// at 0 on any other status.
			double consecutiveOffDutyMinutes = 0;
			for (DriverLog item : oLast7DaysLogDetails) {
				if (item.getDriverStatusId() == offDutyInSleeper
						|| item.getDriverStatusId() == offDutyNotInSleeper) {
					consecutiveOffDutyMinutes += item.getTotalMinutes();
				} else {
					consecutiveOffDutyMinutes = 0;
					totalOnDutyNDrivingMinutes += item.getTotalMinutes();
				}
				// The limit is 4200 minutes, or 4800 in the north. When isCycleCalculation is
				// true, the loop keeps counting past the limit so the used and remaining minutes
				// cover the whole window; otherwise it stops at the first record over the limit.
				if (totalOnDutyNDrivingMinutes > (((northArea) ? NORTH_CYCLE_1_MAX_ONDUTY_HOURS
						: CYCLE_1_MAX_ONDUTY_HOURS) * 60)) {
					sevenDayRuleViolationStatus = true;
					// violation generated and break the loop
					if (!oDriverDetail.isCycleCalculation()) {
						break;
					}
				} else {
					// While the total is within the limit the flag is cleared again. The total
					// only grows until a reset, so once it is over the limit it stays over.
					sevenDayRuleViolationStatus = false;
				}

				// A run of 2160 off-duty minutes resets the cycle. The minutes counted up to that
				// point are kept in usedCycleMinutes for the figures below.
				if (consecutiveOffDutyMinutes >= (CYCLE_1_RESET_OFFDUTY_HOURS * 60)) {
					// reset occurred and break the loop
					resetOccurred = true;
					usedCycleMinutes = totalOnDutyNDrivingMinutes;
					totalOnDutyNDrivingMinutes = 0;
					break;
				}
				// A record marked as a cycle change to cycle 1 or 2 ends the count the same way as
				// a reset.
				if(item.isCycleChanged() && (item.getCurrentCyleId()==1 || item.getCurrentCyleId()==2)) {
					// reset occurred and break the loop
					resetOccurred = true;
					usedCycleMinutes = totalOnDutyNDrivingMinutes;
					totalOnDutyNDrivingMinutes = 0;
					break;					
				}
			}
			double maxCycleMinutes = ((northArea) ? NORTH_CYCLE_1_MAX_ONDUTY_HOURS
					: CYCLE_1_MAX_ONDUTY_HOURS) * 60;
			double leftMinutes = 0;
			double cycleConsumedMinutes = 0;
			// Example: in the south, 3900 minutes counted with no reset leave 4200 - 3900 = 300
			// remaining. A total above the limit leaves 0 after the clamp below.
			if (resetOccurred) {
				leftMinutes = maxCycleMinutes - usedCycleMinutes;
				cycleConsumedMinutes = usedCycleMinutes;
			} else {
				leftMinutes = maxCycleMinutes - totalOnDutyNDrivingMinutes;
				cycleConsumedMinutes = totalOnDutyNDrivingMinutes;
			}
			if (leftMinutes < 0) {
				leftMinutes = 0;
			}
			oDriverDetail.setCycleRemainingMinutes(leftMinutes);
			oDriverDetail.setCycleUsedMinutes(cycleConsumedMinutes);
			// When a violation is flagged, the method returns before any notification is
			// evaluated; the non-violation path reaches the final return false.
			if (sevenDayRuleViolationStatus) {
				if (northArea) {
					oDriverDetail.setViolationNotificationType(CANADA_NORTH_CYCLE1_VIOLATION_NOTIFICATION_TYPE_ID+",");
				} else {
					oDriverDetail.setViolationNotificationType(CANADA_CYCLE1_VIOLATION_NOTIFICATION_TYPE_ID+",");
				}
				return true;
			} else {
				// #####################Notification Rules Start##################
				// Cycle 1 Rule - 2nd Time Remainging Notifications
				oDriverDetail
						.setSend2ndNotification(GenericMethods
								.isNotificationToSend(leftMinutes,
										SECOND_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
				// Cycle 1 Rule - 3rd Time Remaining Notifications
				oDriverDetail
						.setSend3rdNotification(GenericMethods
								.isNotificationToSend(leftMinutes,
										THIRD_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
				// Cycle 1 Rule - 4th Time Remaining Notifications
				oDriverDetail
						.setSend4thNotification(GenericMethods
								.isNotificationToSend(leftMinutes,
										FOURTH_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
				// Cycle 1 Rule - 5th Time Remaining Notifications
				oDriverDetail
						.setSend5thNotification(GenericMethods
								.isNotificationToSend(leftMinutes,
										FIFTH_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
				if (oDriverDetail.isEnableHalfDrivingTimeLeft()
						|| oDriverDetail.isSend2ndNotification()
						|| oDriverDetail.isSend3rdNotification()
						|| oDriverDetail.isSend4thNotification()
						|| oDriverDetail.isSend5thNotification()) {
					GenericMethods.updateNotificationStatus(oDriverDetail,
							driverId, currentUTCDate, leftMinutes, "CANADA",
							NotificationTypes.CANADA_CYCLE_1_NOTIFICATION);
				}
				// #####################Notification Rules End##################
			}
		} else {
			return false;
		}
		return false;
	}

	// Canada 24 Hours off-duty Rule
	public static boolean minimum24HoursOffDutyIn14DaysRule(
			DriverDetail oDriverDetail) {

		// Starts from an assumed violation. It is cleared when the window shows a 24-hour off-duty
		// run, ends on an off-duty record, or holds no more than 20160 minutes of records.
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeper = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeper = oDriverDetail.getOffDutyInSleeper();
		boolean fourteenDayRuleViolationStatus = true;

		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			GenericMethods.sortRecords(oDriverLogDetails);
			long offsetSeconds = oDriverDetail.getOffsetFromUTC() * 60 * 60;
			DateTime latestDayWRTDriverTZ = GenericMethods.timeWithReferenceToUserTimeZone(
					oDriverLogDetails.get(0).getUtcEndDateTime(),
					offsetSeconds);
			// The window runs from thirteen days before the driver-time value of index 0's end
			// time up to that record's UTC end time.
			DateTime last13thDayDate = latestDayWRTDriverTZ.minusDays(13);
			DriverFilters objDFilter = new DriverFilters();
			objDFilter.setStartDateTime(last13thDayDate);
			objDFilter.setEndDateTime(oDriverLogDetails.get(0)
					.getUtcEndDateTime());
			List<DriverLog> o14DaysLogDetails = GenericMethods
					.filterRecords(oDriverLogDetails, objDFilter,
							"startDateTime,endDateTime");
			double consecOffDutyNSleeperMinutes = 0;
			int count = 0;
			int size = o14DaysLogDetails.size();
			double totalMinutes = 0;
			for (DriverLog item : o14DaysLogDetails) {
				count++;
				// If the last record in the window is off duty, the violation is cleared even when
				// no 24-hour run is found.
				if (count == size) { // if last status is offDuty
					if (item.getDriverStatusId() == offDutyInSleeper
							|| item.getDriverStatusId() == offDutyNotInSleeper) {
						fourteenDayRuleViolationStatus = false;

					}
				}
				if (item.getDriverStatusId() == offDutyInSleeper
						|| item.getDriverStatusId() == offDutyNotInSleeper) {
					consecOffDutyNSleeperMinutes += item.getTotalMinutes();
				} else {
					consecOffDutyNSleeperMinutes = 0;
				}
				// 1440 consecutive off-duty minutes clear the violation and stop the walk; the
				// record that completes the run is not added to totalMinutes.
				if (consecOffDutyNSleeperMinutes >= 1440) {
					fourteenDayRuleViolationStatus = false;
					break;
				} else {
					totalMinutes += item.getTotalMinutes();
				}
			}
			// 336 hours is fourteen days: 336 * 60 = 20160 minutes.
			double totalMinute13Days = 336 * 60;
			// If the records before any 24-hour run add up to no more than 20160 minutes, the
			// violation is cleared. Notices then use the remaining minutes with the literal
			// thresholds 30 and 20; for example, 20000 minutes leave 160.
			if (totalMinutes <= totalMinute13Days && fourteenDayRuleViolationStatus) {
				fourteenDayRuleViolationStatus = false;
				double leftNotificationMinutes = totalMinute13Days - totalMinutes;
				oDriverDetail
						.setSend2ndNotification(GenericMethods
								.isNotificationToSend(leftNotificationMinutes,
										30, RULESAPI_HIT_INTERVAL));
				oDriverDetail
						.setSend3rdNotification(GenericMethods
								.isNotificationToSend(leftNotificationMinutes,
										20, RULESAPI_HIT_INTERVAL));
				if (oDriverDetail.isEnableHalfDrivingTimeLeft()
						|| oDriverDetail.isSend2ndNotification()
						|| oDriverDetail.isSend3rdNotification()
						|| oDriverDetail.isSend4thNotification()
						|| oDriverDetail.isSend5thNotification()) {
					// Called with driver ID 0 and a null date rather than the values the other
					// rules pass.
					GenericMethods.updateNotificationStatus(oDriverDetail, 0,
							null, leftNotificationMinutes, "CANADA",
							NotificationTypes.CANADA_MANDATORY_24_HOUR_BREAK_NOTIFICATION);
				}

			}

		} else {
			fourteenDayRuleViolationStatus = false;
		}
		// Only a window with more than 20160 minutes of records, no 24-hour run, and a final
		// record that is not off duty is still flagged here.
		if (fourteenDayRuleViolationStatus) {
			oDriverDetail.setViolationNotificationType(CANADA_24HRS_OFFDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
			return true;
		} else {
			return false;
		}
	}

	// Canada 24 Hours off-duty Rule - number of days since the last 24 hours off-duty
	public static int isTake24HoursOffDutyIn14Days(DriverDetail oDriverDetail) {

		// Counts how many times the start day changes while walking the fourteen-day window from
		// index 0 until the first 24-hour off-duty run or other stopping point, and returns that
		// count.
		boolean IsTaken24HoursOffDuty = false;
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeper = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeper = oDriverDetail.getOffDutyInSleeper();
		boolean northArea = oDriverDetail.isNorthArea();
		double accountableOnDutyNDrivingMin = 0;
		int Days = 0;

		// With no records the walk is skipped and 0 is returned.
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			GenericMethods.sortRecords(oDriverLogDetails);
			long offsetSeconds = oDriverDetail.getOffsetFromUTC() * 60 * 60;
			DateTime latestDayWRTDriverTZ = GenericMethods.timeWithReferenceToUserTimeZone(
					oDriverLogDetails.get(0).getUtcEndDateTime(),
					offsetSeconds);
			DateTime last13thDayDate = latestDayWRTDriverTZ.minusDays(13);
			DriverFilters objDFilter = new DriverFilters();
			objDFilter.setStartDateTime(last13thDayDate);
			objDFilter.setEndDateTime(oDriverLogDetails.get(0)
					.getUtcEndDateTime());
			List<DriverLog> o14DaysLogDetails = GenericMethods
					.filterRecords(oDriverLogDetails, objDFilter,
							"startDateTime,endDateTime");
			double consecOffDutyNSleeperMinutes = 0;
			DateTime LastStartDate = null;
			for (DriverLog item : o14DaysLogDetails) {
				// Checked before the current record is counted: if a 2160-minute off-duty run has
				// already been reached and this record's cycle ID is 1, 3 or 4, the walk ends.
				if (consecOffDutyNSleeperMinutes >= 2160
						&& (item.getCurrentCyleId() == 1
								|| item.getCurrentCyleId() == 3 || item
									.getCurrentCyleId() == 4)) {
					// reset occurred and break the loop
					break;
				}
				// A completed 24-hour off-duty run also ends the walk, before the current record
				// is counted.
				if (consecOffDutyNSleeperMinutes >= 1440) {
					IsTaken24HoursOffDuty = true;
					break;
				} else {
					// Days grows by one each time a record starts on a different day of year than
					// the previous record. Example: records starting on days 100, 100, 101 and 103
					// give 2, because the gap from 101 to 103 counts only once.
					if (LastStartDate != null) {
						if (item.getStartDateTime().toDate()
								.compareTo(LastStartDate.toDate()) != 0) {
							int EndDay = item.getStartDateTime()
									.getDayOfYear();
							int StartDay = LastStartDate.getDayOfYear();
							if (StartDay != EndDay) {
								Days++;
							}
						}
					}
					LastStartDate = item.getStartDateTime();
					if (item.getDriverStatusId() == offDutyInSleeper
							|| item.getDriverStatusId() == offDutyNotInSleeper) {
						consecOffDutyNSleeperMinutes += item.getTotalMinutes();
					} else {
						consecOffDutyNSleeperMinutes = 0;
						accountableOnDutyNDrivingMin += item.getTotalMinutes();
					}
					// For ELD cycle 1 a 2160-minute off-duty run stops the walk; for any cycle a
					// 4320-minute run does.
					if ((oDriverDetail.getEldCyclesId() == 1 && consecOffDutyNSleeperMinutes >= 2160)
							|| (consecOffDutyNSleeperMinutes >= 4320)) {

						break;
					}
					if(item.isCycleChanged() && (item.getCurrentCyleId()==1 || item.getCurrentCyleId()==2)) {
						// reset occurred and break the loop
						break;					
					}
					// Under ELD cycle 1 the walk also stops once on-duty minutes pass 4200 (4800
					// in the north); for any cycle it stops past 7200.
					if (oDriverDetail.getEldCyclesId() == 1
							&& accountableOnDutyNDrivingMin > ((northArea ? NORTH_CYCLE_2_MAX_ONDUTY_BEFORE24HOURS_BREAK
									: CYCLE_2_MAX_ONDUTY_BEFORE24HOURS_BREAK) * 60)) {
						break;
					}
					if (accountableOnDutyNDrivingMin > (CYCLE_2_MAX_ONDUTY_HOURS * 60)) {
						break;
					}
				}
			}

		}

		// Days is 0 when there are no records or when all counted records start on the same day.
		return Days;

	}

	// Canada 24 Hours off-duty remaining
	public static double isTake24HoursOffDutyIn70Hours(
			DriverDetail oDriverDetail) {

		// Returns -1 when a 24-hour off-duty run is found before on-duty time passes 70 hours (80
		// in the north). Otherwise it returns the on-duty and driving minutes counted in the
		// fourteen-day window.
		boolean IsTaken24HoursOffDuty = false;
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeper = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeper = oDriverDetail.getOffDutyInSleeper();
		int lastStatus = 0;
		boolean IslastAndCurrentStatusSame = false;
		boolean northArea = oDriverDetail.isNorthArea();
		double OnDutyNDrivingMinFor70And80Hrs = 0;
		double accountableOnDutyNDrivingMin = 0;

		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			GenericMethods.sortRecords(oDriverLogDetails);
			long offsetSeconds = oDriverDetail.getOffsetFromUTC() * 60 * 60;
			DateTime latestDayWRTDriverTZ = GenericMethods.timeWithReferenceToUserTimeZone(
					oDriverLogDetails.get(0).getUtcEndDateTime(),
					offsetSeconds);
			DateTime last13thDayDate = latestDayWRTDriverTZ.minusDays(13);
			DriverFilters objDFilter = new DriverFilters();
			objDFilter.setStartDateTime(last13thDayDate);
			objDFilter.setEndDateTime(oDriverLogDetails.get(0)
					.getUtcEndDateTime());
			List<DriverLog> o14DaysLogDetails = GenericMethods
					.filterRecords(oDriverLogDetails, objDFilter,
							"startDateTime,endDateTime");
			double consecOffDutyNSleeperMinutes = 0;
			for (DriverLog item : o14DaysLogDetails) {
				if (consecOffDutyNSleeperMinutes >= 2160
						&& (item.getCurrentCyleId() == 1
								|| item.getCurrentCyleId() == 3 || item
									.getCurrentCyleId() == 4)) {
					// reset occurred and break the loop
					break;
				}
				// Both off-duty codes count as the same status, so a sleeper record after an
				// off-duty record continues the run instead of ending it.
				IslastAndCurrentStatusSame = false;
				if ((lastStatus == offDutyInSleeper || lastStatus == offDutyNotInSleeper)
						&& (item.getDriverStatusId() == offDutyInSleeper || item
								.getDriverStatusId() == offDutyNotInSleeper)) {
					IslastAndCurrentStatusSame = true;
				} else if (item.getDriverStatusId() == lastStatus) {
					IslastAndCurrentStatusSame = true;
				}

				// The 24-hour run is recognised only on the next record whose status differs from
				// the previous one. Example: off-duty 900 then sleeper 600 minutes give 1500. On
				// the following driving record the status changes, 1500 reaches 1440, and with
				// on-duty at most 4200 the method returns -1.
				if (!IslastAndCurrentStatusSame
						&& OnDutyNDrivingMinFor70And80Hrs <= ((northArea) ? NORTH_CYCLE_1_MAX_ONDUTY_HOURS
								: CYCLE_1_MAX_ONDUTY_HOURS) * 60
						&& consecOffDutyNSleeperMinutes >= 1440) {
					OnDutyNDrivingMinFor70And80Hrs = 0;
					IsTaken24HoursOffDuty = true;
					break;
				} else {

					if (item.getDriverStatusId() == offDutyInSleeper
							|| item.getDriverStatusId() == offDutyNotInSleeper) {
						consecOffDutyNSleeperMinutes += item.getTotalMinutes();
					} else {
						consecOffDutyNSleeperMinutes = 0;
						accountableOnDutyNDrivingMin += item.getTotalMinutes();
						OnDutyNDrivingMinFor70And80Hrs += item
								.getTotalMinutes();
					}
					// A 2160-minute off-duty run ends the walk before the next record can set the
					// -1 result, so the counted on-duty minutes are returned instead.
					if ((consecOffDutyNSleeperMinutes >= 2160)
							|| (consecOffDutyNSleeperMinutes >= 4320)) {

						break;
					}
					if(item.isCycleChanged() && (item.getCurrentCyleId()==1 || item.getCurrentCyleId()==2)) {
						// reset occurred and break the loop
						break;					
					}

					if (accountableOnDutyNDrivingMin > (CYCLE_2_MAX_ONDUTY_HOURS * 60)) {
						break;
					}
					// lastStatus is updated only on records that were counted; it is used by the
					// next comparison.
					lastStatus = item.getDriverStatusId();
				}
			}
		}
		// A -1 result means a qualifying 24-hour run was found; any other value is the on-duty
		// minutes counted.
		if (IsTaken24HoursOffDuty) {
			return -1;
		} else {
			return OnDutyNDrivingMinFor70And80Hrs;
		}

	}

	// Canada cycle 2 Rule
	public static boolean canadaCycle2Rule(DriverDetail oDriverDetail) {

		// Totals on-duty minutes over fourteen days for cycle 2 using two counters. One is checked
		// against the 120-hour cycle limit; the other against the 70-hour (80 in the north) limit,
		// which a 24-hour break resets.
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeper = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeper = oDriverDetail.getOffDutyInSleeper();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		boolean isViolation = false;
		double usedCycleMinutes = 0;
		boolean resetOccurred = false;
		boolean cycleSwitched = false;
		boolean previousC1Cycle = false;
		boolean northArea = oDriverDetail.isNorthArea();
		double accountableOnDutyNDrivingMin = 0;
		long driverId = 0;
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			GenericMethods.sortRecords(oDriverLogDetails);
			driverId = oDriverLogDetails.get(oDriverLogDetails.size() - 1)
					.getDriverId();
			long offsetSeconds = oDriverDetail.getOffsetFromUTC() * 60 * 60;
			DateTime latestDayWRTDriverTZ = GenericMethods.timeWithReferenceToUserTimeZone(
					oDriverLogDetails.get(0).getUtcEndDateTime(),
					offsetSeconds);
			DateTime last14DaysDate = latestDayWRTDriverTZ.minusDays(13);
			DriverFilters objDFilter = new DriverFilters();
			objDFilter.setStartDateTime(last14DaysDate);
			objDFilter.setEndDateTime(oDriverLogDetails.get(0)
					.getUtcEndDateTime());
			List<DriverLog> oLast14DaysLogDetails = GenericMethods
					.filterRecords(oDriverLogDetails, objDFilter,
							"startDateTime,endDateTime");
			double consecOffMin = 0;
			double OnDutyNDrivingMinFor70And80Hrs = 0;

			for (DriverLog item : oLast14DaysLogDetails) {

				// previousC1Cycle becomes true once any record read so far has cycle ID 1, which
				// enables the 36-hour switch check below.
				if (item.getCurrentCyleId() == 1) {
					previousC1Cycle = true;
				}

				if (item.getDriverStatusId() == offDutyInSleeper
						|| item.getDriverStatusId() == offDutyNotInSleeper) {
					consecOffMin += item.getTotalMinutes();
				} else {
					consecOffMin = 0;
					accountableOnDutyNDrivingMin += item.getTotalMinutes();
					OnDutyNDrivingMinFor70And80Hrs += item.getTotalMinutes();
				}

				// While the break counter is within its limit, a 1440-minute off-duty run resets
				// it, and the minutes remaining before a break are checked for notices. Once the
				// counter passes the limit, the cycle 2 24-hour ID is reported.
				if (OnDutyNDrivingMinFor70And80Hrs <= ((northArea) ? NORTH_CYCLE_2_MAX_ONDUTY_BEFORE24HOURS_BREAK
						: CYCLE_2_MAX_ONDUTY_BEFORE24HOURS_BREAK) * 60) {

					if (consecOffMin >= 1440) {
						// 24 hours offduty taken
						OnDutyNDrivingMinFor70And80Hrs = 0;
					}

					// Example: in the south, 3900 minutes counted since the last 24-hour break
					// leave 4200 - 3900 = 300 before a break is required.
					double drivingAndOndutyLeftMinutesBefore24HourBreak = ((northArea) ? NORTH_CYCLE_2_MAX_ONDUTY_BEFORE24HOURS_BREAK
							: CYCLE_2_MAX_ONDUTY_BEFORE24HOURS_BREAK)
							* 60
							- OnDutyNDrivingMinFor70And80Hrs;

					if (drivingAndOndutyLeftMinutesBefore24HourBreak > 0) {
						// 24 Hours Off-Duty Rule - 2nd Time Remaining Notifications
						oDriverDetail.setSend2ndNotification(GenericMethods
								.isNotificationToSend(
										drivingAndOndutyLeftMinutesBefore24HourBreak,
										SECOND_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
						// 24 Hours Off-Duty Rule - 3rd Time Remaining Notifications
						oDriverDetail.setSend3rdNotification(GenericMethods
								.isNotificationToSend(
										drivingAndOndutyLeftMinutesBefore24HourBreak,
										THIRD_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
						// 24 Hours Off-Duty Rule - 4th Time Remaining Notifications
						oDriverDetail.setSend4thNotification(GenericMethods
								.isNotificationToSend(
										drivingAndOndutyLeftMinutesBefore24HourBreak,
										FOURTH_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
						// 24 Hours Off-Duty Rule - 5th Time Remaining Notifications
						oDriverDetail.setSend5thNotification(GenericMethods
								.isNotificationToSend(
										drivingAndOndutyLeftMinutesBefore24HourBreak,
										FIFTH_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
						if (oDriverDetail.isEnableHalfDrivingTimeLeft()
								|| oDriverDetail.isSend2ndNotification()
								|| oDriverDetail.isSend3rdNotification()
								|| oDriverDetail.isSend4thNotification()
								|| oDriverDetail.isSend5thNotification()) {
							GenericMethods
									.updateNotificationStatus(
											oDriverDetail,
											driverId,
											currentUTCDate,
											drivingAndOndutyLeftMinutesBefore24HourBreak,
											"CANADA",
											NotificationTypes.CANADA_MANDATORY_24_HOUR_BREAK_NOTIFICATION);
						}
					}

				} else {
					if (northArea) {
						oDriverDetail.setViolationNotificationType(CANADA_NORTH_24HRS_OFFDUTY_IN_CYCLE_2_VIOLATION_NOTIFICATION_TYPE_ID+",");
					} else {
						oDriverDetail.setViolationNotificationType(CANADA_24HRS_OFFDUTY_IN_CYCLE_2_VIOLATION_NOTIFICATION_TYPE_ID+",");
					}
					isViolation = true;
					// With isCycleCalculation true, the walk continues past a violation so the
					// used and remaining cycle minutes cover the whole window.
					if (!oDriverDetail.isCycleCalculation()) {
						break;
					}
				}
				// 7200 minutes is 120 hours, the cycle 2 limit. A single pass can send both this
				// ID and the 24-hour ID to setViolationNotificationType.
				if (accountableOnDutyNDrivingMin > (7200)) {
					oDriverDetail.setViolationNotificationType(CANADA_CYCLE2_VIOLATION_NOTIFICATION_TYPE_ID+",");
					isViolation = true;
					if (!oDriverDetail.isCycleCalculation()) {
						break;
					}
				}
				// 36 hours off after a cycle 1 record ends the count as a cycle switch; 72 hours
				// off ends it as a cycle 2 reset. In both cases the counted minutes move to
				// usedCycleMinutes.
				if (consecOffMin >= (CYCLE_1_RESET_OFFDUTY_HOURS * 60)
						&& previousC1Cycle) {
					cycleSwitched = true;
					usedCycleMinutes = accountableOnDutyNDrivingMin;
					accountableOnDutyNDrivingMin = 0;
					break;
				}
				if (consecOffMin >= (CYCLE_2_RESET_OFFDUTY_HOURS * 60)) {
					// reset occurred and break the loop
					resetOccurred = true;
					usedCycleMinutes = accountableOnDutyNDrivingMin;
					accountableOnDutyNDrivingMin = 0;
					break;
				}
				// A cycle change to cycle 1 or 2 ends the count the same way as a reset.
				if(item.isCycleChanged() && (item.getCurrentCyleId()==1 || item.getCurrentCyleId()==2)) {
					// reset occurred and break the loop
					resetOccurred = true;
					usedCycleMinutes = accountableOnDutyNDrivingMin;
					accountableOnDutyNDrivingMin = 0;			
					break;					
				}				
			}
			double maxCycle2Minutes = CYCLE_2_MAX_ONDUTY_HOURS * 60;
			double leftMinutes = 0;
			double cycleConsumedMinutes = 0;
			// Remaining minutes are 7200 minus the counted total, clamped at 0; for example, 6900
			// counted minutes leave 300.
			if (resetOccurred || cycleSwitched) {
				leftMinutes = maxCycle2Minutes - usedCycleMinutes;
				cycleConsumedMinutes = usedCycleMinutes;
			} else {
				leftMinutes = maxCycle2Minutes - accountableOnDutyNDrivingMin;
				cycleConsumedMinutes = accountableOnDutyNDrivingMin;
			}
			if (leftMinutes < 0) {
				leftMinutes = 0;
			}

			oDriverDetail.setCycleRemainingMinutes(leftMinutes);
			oDriverDetail.setCycleUsedMinutes(cycleConsumedMinutes);
			// #####################Notification Rules Start##################
			// Canada Cycle 2 Rule - 2nd Time Remainging Notifications
			oDriverDetail
					.setSend2ndNotification(GenericMethods
							.isNotificationToSend(leftMinutes,
									SECOND_NOTIFICATION_LEFT_TIME,
									RULESAPI_HIT_INTERVAL));
			// Canada Cycle 2 Rule - 3rd Time Remaining Notifications
			oDriverDetail
					.setSend3rdNotification(GenericMethods
							.isNotificationToSend(leftMinutes,
									THIRD_NOTIFICATION_LEFT_TIME,
									RULESAPI_HIT_INTERVAL));
			// Canada Cycle 2 Rule - 4th Time Remaining Notifications
			oDriverDetail
					.setSend4thNotification(GenericMethods
							.isNotificationToSend(leftMinutes,
									FOURTH_NOTIFICATION_LEFT_TIME,
									RULESAPI_HIT_INTERVAL));
			// Canada Cycle 2 Rule - 5th Time Remaining Notifications
			oDriverDetail
					.setSend5thNotification(GenericMethods
							.isNotificationToSend(leftMinutes,
									FIFTH_NOTIFICATION_LEFT_TIME,
									RULESAPI_HIT_INTERVAL));
			if (oDriverDetail.isEnableHalfDrivingTimeLeft()
					|| oDriverDetail.isSend2ndNotification()
					|| oDriverDetail.isSend3rdNotification()
					|| oDriverDetail.isSend4thNotification()
					|| oDriverDetail.isSend5thNotification()) {
				GenericMethods.updateNotificationStatus(oDriverDetail,
						driverId, currentUTCDate, leftMinutes, "CANADA",
						NotificationTypes.CANADA_CYCLE_2_NOTIFICATION);
			}
			// #####################Notification Rules End##################
			if (isViolation) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public static boolean take24HoursOffDutyWithin70HoursAndCalculateHours(
			DriverDetail oDriverDetail) {

		// Computes the same cycle 2 totals and 24-hour break notices as canadaCycle2Rule, but
		// never reports the 120-hour cycle ID and sends no cycle 2 notices. Apart from the break
		// violation, it only stores used and remaining cycle minutes.
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeper = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeper = oDriverDetail.getOffDutyInSleeper();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		boolean isViolation = false;
		double usedCycleMinutes = 0;
		boolean resetOccurred = false;
		boolean cycleSwitched = false;
		boolean previousC1Cycle = false;
		boolean northArea = oDriverDetail.isNorthArea();
		double accountableOnDutyNDrivingMin = 0;
		long driverId = 0;
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			GenericMethods.sortRecords(oDriverLogDetails);
			driverId = oDriverLogDetails.get(oDriverLogDetails.size() - 1)
					.getDriverId();
			long offsetSeconds = oDriverDetail.getOffsetFromUTC() * 60 * 60;
			DateTime latestDayWRTDriverTZ = GenericMethods.timeWithReferenceToUserTimeZone(
					oDriverLogDetails.get(0).getUtcEndDateTime(),
					offsetSeconds);
			DateTime last14DaysDate = latestDayWRTDriverTZ.minusDays(13);
			DriverFilters objDFilter = new DriverFilters();
			objDFilter.setStartDateTime(last14DaysDate);
			objDFilter.setEndDateTime(oDriverLogDetails.get(0)
					.getUtcEndDateTime());
			List<DriverLog> oLast14DaysLogDetails = GenericMethods
					.filterRecords(oDriverLogDetails, objDFilter,
							"startDateTime,endDateTime");
			double consecOffMin = 0;
			double OnDutyNDrivingMinFor70And80Hrs = 0;

			for (DriverLog item : oLast14DaysLogDetails) {

				if (item.getCurrentCyleId() == 1) {
					previousC1Cycle = true;
				}

				if (item.getDriverStatusId() == offDutyInSleeper
						|| item.getDriverStatusId() == offDutyNotInSleeper) {
					consecOffMin += item.getTotalMinutes();
				} else {
					consecOffMin = 0;
					accountableOnDutyNDrivingMin += item.getTotalMinutes();
					OnDutyNDrivingMinFor70And80Hrs += item.getTotalMinutes();
				}
				if (OnDutyNDrivingMinFor70And80Hrs <= ((northArea) ? NORTH_CYCLE_2_MAX_ONDUTY_BEFORE24HOURS_BREAK
						: CYCLE_2_MAX_ONDUTY_BEFORE24HOURS_BREAK) * 60) {

					if (consecOffMin >= 1440) {
						// 24 hours offduty taken
						OnDutyNDrivingMinFor70And80Hrs = 0;
					}

					double drivingAndOndutyLeftMinutesBefore24HourBreak = ((northArea) ? NORTH_CYCLE_2_MAX_ONDUTY_BEFORE24HOURS_BREAK
							: CYCLE_2_MAX_ONDUTY_BEFORE24HOURS_BREAK)
							* 60
							- OnDutyNDrivingMinFor70And80Hrs;

					if (drivingAndOndutyLeftMinutesBefore24HourBreak > 0) {
						// 24 Hours Off-Duty Rule - 2nd Time Remaining Notifications
						oDriverDetail.setSend2ndNotification(GenericMethods
								.isNotificationToSend(
										drivingAndOndutyLeftMinutesBefore24HourBreak,
										SECOND_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
						// 24 Hours Off-Duty Rule - 3rd Time Remaining Notifications
						oDriverDetail.setSend3rdNotification(GenericMethods
								.isNotificationToSend(
										drivingAndOndutyLeftMinutesBefore24HourBreak,
										THIRD_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
						// 24 Hours Off-Duty Rule - 4th Time Remaining Notifications
						oDriverDetail.setSend4thNotification(GenericMethods
								.isNotificationToSend(
										drivingAndOndutyLeftMinutesBefore24HourBreak,
										FOURTH_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
						// 24 Hours Off-Duty Rule - 5th Time Remaining Notifications
						oDriverDetail.setSend5thNotification(GenericMethods
								.isNotificationToSend(
										drivingAndOndutyLeftMinutesBefore24HourBreak,
										FIFTH_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
						if (oDriverDetail.isEnableHalfDrivingTimeLeft()
								|| oDriverDetail.isSend2ndNotification()
								|| oDriverDetail.isSend3rdNotification()
								|| oDriverDetail.isSend4thNotification()
								|| oDriverDetail.isSend5thNotification()) {
							GenericMethods
									.updateNotificationStatus(
											oDriverDetail,
											driverId,
											currentUTCDate,
											drivingAndOndutyLeftMinutesBefore24HourBreak,
											"CANADA",
											NotificationTypes.CANADA_MANDATORY_24_HOUR_BREAK_NOTIFICATION);
						}
					}

				} else {
					if (northArea) {
						oDriverDetail.setViolationNotificationType(CANADA_NORTH_24HRS_OFFDUTY_IN_CYCLE_2_VIOLATION_NOTIFICATION_TYPE_ID+",");
					} else {
						oDriverDetail.setViolationNotificationType(CANADA_24HRS_OFFDUTY_IN_CYCLE_2_VIOLATION_NOTIFICATION_TYPE_ID+",");
					}
					isViolation = true;
					if (!oDriverDetail.isCycleCalculation()) {
						break;
					}
				}
				// Passing 7200 minutes stops the walk only when isCycleCalculation is false, and
				// no violation is set for it here.
				if (accountableOnDutyNDrivingMin > (7200)
						&& !oDriverDetail.isCycleCalculation()) {
					break;
				}
				if (consecOffMin >= (CYCLE_1_RESET_OFFDUTY_HOURS * 60)
						&& previousC1Cycle) {
					cycleSwitched = true;
					usedCycleMinutes = accountableOnDutyNDrivingMin;
					accountableOnDutyNDrivingMin = 0;
					break;
				}
				if (consecOffMin >= (CYCLE_2_RESET_OFFDUTY_HOURS * 60)) {
					// reset occurred and break the loop
					resetOccurred = true;
					usedCycleMinutes = accountableOnDutyNDrivingMin;
					accountableOnDutyNDrivingMin = 0;
					break;
				}
				if(item.isCycleChanged() && (item.getCurrentCyleId()==1 || item.getCurrentCyleId()==2)) {
					// reset occurred and break the loop
					resetOccurred = true;
					usedCycleMinutes = accountableOnDutyNDrivingMin;
					accountableOnDutyNDrivingMin = 0;			
					break;					
				}				
			}
			double maxCycle2Minutes = CYCLE_2_MAX_ONDUTY_HOURS * 60;
			double leftMinutes = 0;
			double cycleConsumedMinutes = 0;
			if (resetOccurred || cycleSwitched) {
				leftMinutes = maxCycle2Minutes - usedCycleMinutes;
				cycleConsumedMinutes = usedCycleMinutes;
			} else {
				leftMinutes = maxCycle2Minutes - accountableOnDutyNDrivingMin;
				cycleConsumedMinutes = accountableOnDutyNDrivingMin;
			}
			if (leftMinutes < 0) {
				leftMinutes = 0;
			}

			// These two setters are the main output of this method; it returns true only for the
			// 24-hour break violation.
			oDriverDetail.setCycleRemainingMinutes(leftMinutes);
			oDriverDetail.setCycleUsedMinutes(cycleConsumedMinutes);
			if (isViolation) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	// Canada Minimum Offduty and consecutive offduty hours rule
	public static boolean minimumOffDutyNConsecOffDutyHoursCanadaRuleOriginal(
			DriverDetail oDriverDetail) {

		// Walks the sorted records from index 0, summing off-duty and elapsed time until either
		// 600 qualifying off-duty minutes or 1440 elapsed minutes are reached.
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			double totalOffMinutes = 0;
			double totalElapsedMinutes = 0;
			double totalAccountableOffMin = 0;
			double consecutiveOffDutyMin = 0;
			GenericMethods.sortRecords(oDriverLogDetails);
			int count = 0, size = oDriverLogDetails.size();
			for (DriverLog item : oDriverLogDetails) {
				count++;
				double currentItemMin = item.getTotalMinutes();
				if (item.getDriverStatusId() == offDutyNotInSleeperBerth
						|| item.getDriverStatusId() == offDutyInSleeperBerth) {
					// An off-duty record in the final position returns false at once.
					if (count == size) {
						return false;
					} else {
						totalOffMinutes += currentItemMin;
						// Only off-duty records of 30 minutes or more count toward the 600-minute
						// requirement, but all off-duty time extends the consecutive run.
						if (item.getTotalMinutes() >= 30) {
							totalAccountableOffMin += currentItemMin;
						}
						consecutiveOffDutyMin += currentItemMin;
					}
				} else {
					consecutiveOffDutyMin = 0;
				}

				totalElapsedMinutes += currentItemMin;
				// Once 600 qualifying minutes are reached, the current consecutive run decides:
				// 480 or more passes, and anything less reports the consecutive off-duty ID.
				// Example: off 300, on 200, off 350 give 650 qualifying minutes with a run of 350,
				// so 213 is reported.
				if (totalAccountableOffMin >= (CANADA_MIN_OFF_DUTY_HOURS * 60 /*600*/)) {
					if (consecutiveOffDutyMin >= (CANADA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60 /*480*/)) {
						return false;
					} else {
						oDriverDetail.setViolationNotificationType(CANADA_MIN_CONSEC_OFFDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
						return true;
					}
				} else if (totalElapsedMinutes >= (24 * 60 /*1440*/)) {
					oDriverDetail.setViolationNotificationType(CANADA_MIN_OFFDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
					return true;
				}
			}
		}
		return false;
	}

	// Canada Minimum Offduty and consecutive offduty hours rule
	public static boolean minimumOffDutyNConsecOffDutyHoursCanadaRule(
			DriverDetail oDriverDetail) {

		// Skipped entirely in the north area and under deferral, returning false.
		if (!oDriverDetail.isNorthArea() && !oDriverDetail.isDeferral()) {

			List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
			oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
			int offDutyNotInSleeperBerth = oDriverDetail
					.getOffDutyNotInSleeper();
			int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();

			if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
				double totalAccountableOffMin = 0;
				GenericMethods.sortRecords(oDriverLogDetails);
				int currentCycle = oDriverLogDetails.get(0).getCurrentCyleId();

				// The day checked is the calendar day containing one minute before index 0's end
				// time, so a record ending exactly at midnight belongs to the day it ends.
				// Example: an end of 00:00 on the 11th gives 23:59 on the 10th, and a window from
				// 00:00 on the 10th to 00:00 on the 11th.
				DateTime StartDate = oDriverLogDetails.get(0).getEndDateTime()
						.minusMinutes(1).withTimeAtStartOfDay();
				DriverFilters objDFilter = new DriverFilters();
				objDFilter.setStartDateTime(StartDate);
				objDFilter.setEndDateTime(oDriverLogDetails.get(0)
						.getEndDateTime().minusMinutes(1).plusDays(1)
						.withTimeAtStartOfDay());

				// filterRecordsByDriverTimeZoneDate selects the records that fall in that day.
				List<DriverLog> o24HoursLogDetails = GenericMethods
						.filterRecordsByDriverTimeZoneDate(oDriverLogDetails,
								objDFilter, "startDateTime,endDateTime");
				Double CurrentDayUsedMinutes = 0.0;

				for (DriverLog item : o24HoursLogDetails) {

					// Custom records are left out of the minutes used so far today, but still
					// count toward off-duty time below.
					if (!item.isCustomRecord()) {
						CurrentDayUsedMinutes += item.getTotalMinutes();
					}

					if (item.getDriverStatusId() == offDutyNotInSleeperBerth
							|| item.getDriverStatusId() == offDutyInSleeperBerth) {
						if (item.getTotalMinutes() >= 30) {
							totalAccountableOffMin += item.getTotalMinutes();
						}
					}

					// Reaching 600 qualifying off-duty minutes satisfies the day: used minutes are
					// stored, remaining is set to 0, and the method returns without setting the
					// current-day used minutes.
					if (totalAccountableOffMin >= (CANADA_MIN_OFF_DUTY_HOURS * 60 /*600*/)) {
						oDriverDetail.setOffdutyUsedMinutesDayWise(totalAccountableOffMin);
						oDriverDetail.setOffDutyRemainingMinutesDayWise(0.0);
						return false;
					}
				}

				oDriverDetail.setCurrentDayUsedMinutes(CurrentDayUsedMinutes
						.intValue());
				// Minutes still available in the day, clamped at 0; intValue drops any fraction of
				// a minute.
				int CurrentDayPendingMinutes = (1440 - CurrentDayUsedMinutes
						.intValue());
				CurrentDayPendingMinutes = (CurrentDayPendingMinutes > 0) ? CurrentDayPendingMinutes
						: 0;

				double leftOffMinutes = ((CANADA_MIN_OFF_DUTY_HOURS * 60 /*600*/) - totalAccountableOffMin);
				oDriverDetail.setOffdutyUsedMinutesDayWise(totalAccountableOffMin);
				oDriverDetail.setOffDutyRemainingMinutesDayWise(leftOffMinutes);
				// A violation is reported when the off-duty minutes still needed exceed the
				// minutes left in the day. Example: 1000 minutes used and 120 qualifying off-duty
				// minutes leave 440 in the day but 480 still needed, so 215 is reported.
				if (leftOffMinutes > CurrentDayPendingMinutes) {
					oDriverDetail.setViolationNotificationType(CANADA_MIN_OFFDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
					return true;
				}

				// #####################Notification Rules Start##################
				// Canada Daily Off-Duty Rule - 2nd Time Remainging Notifications
				double leftNotificationMinutes = (CurrentDayPendingMinutes - leftOffMinutes);
				// The notice slack is the day's remaining minutes minus the off-duty minutes still
				// needed; for example, 600 pending and 480 needed give 120.
				oDriverDetail
						.setSend2ndNotification(GenericMethods
								.isNotificationToSend(leftNotificationMinutes,
										SECOND_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
				// Canada Daily Off-Duty Rule - 3rd Time Remaining Notifications
				oDriverDetail
						.setSend3rdNotification(GenericMethods
								.isNotificationToSend(leftNotificationMinutes,
										THIRD_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
				if (oDriverDetail.isEnableHalfDrivingTimeLeft()
						|| oDriverDetail.isSend2ndNotification()
						|| oDriverDetail.isSend3rdNotification()
						|| oDriverDetail.isSend4thNotification()
						|| oDriverDetail.isSend5thNotification()) {
					// Sent with driver ID 0 and the current system time.
					GenericMethods.updateNotificationStatus(oDriverDetail, 0,
							DateTime.now(), leftNotificationMinutes, "CANADA",
							NotificationTypes.CANADA_10_HOURS_SLEEPER_NOTIFICATION);
				}
				// #####################Notification Rules End##################
			}
		}

		return false;

	}

	// //////////// Team Driver Rules Starts /////////////////////
	// Canada Team Driver Split Sleeper Rule
	public static boolean teamDriverCanadaSplitSleeperRule(DriverDetail oDriverDetail) {

		// Team version of the shift and split-sleeper check. Records are first merged by
		// ConsolidatedDriverLog.consolidatedDriverLogList with false; sleeper periods of at least
		// 240 minutes are then paired, and driving, on-duty and shift limits are checked along the
		// way.
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		double totalAccountableMin = 0, totalConsecOffMin = 0;
		boolean firstSBFound = false;
		boolean secondSBFound = false;
		double sleeperConsecOffDutyMin = 0;
		double firstSBMins = 0;
		double secondSBMins = 0;
		double totalDrivingMin = 0;
		double totalOnDutyMin = 0;
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			List<DriverLog> logList = ConsolidatedDriverLog
					.consolidatedDriverLogList(oDriverLogDetails, false);
			GenericMethods.sortRecords(logList);
			long driverId = logList.get(logList.size() - 1)
					.getDriverId();
			int count = 0, size = logList.size();
			boolean isViolation = false;
			for (DriverLog item : logList) {
				count++;
				// Off-duty records outside the sleeper berth that are neither final nor at least
				// 480 minutes long add to none of the totals in this method.
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
					if (count == size || item.getTotalMinutes() >= 480) {
						isViolation = false;
						break;
					} else {
						// Sleeper periods of 240 minutes or more are stored and also summed in
						// sleeperConsecOffDutyMin; shorter sleeper time counts as shift time.
						if (firstSBFound
								&& item.getDriverStatusId() == offDutyInSleeperBerth) {
							if (item.getTotalMinutes() >= 240) {
								secondSBFound = true;
								secondSBMins = item.getTotalMinutes();
								sleeperConsecOffDutyMin += item
										.getTotalMinutes();
							} else {
								totalAccountableMin += item.getTotalMinutes();
							}
						}
						if (!firstSBFound
								&& item.getDriverStatusId() == offDutyInSleeperBerth) {
							if (item.getTotalMinutes() >= 240) {
								firstSBFound = true;
								firstSBMins = item.getTotalMinutes();
								sleeperConsecOffDutyMin += item
										.getTotalMinutes();
							} else {
								totalAccountableMin += item.getTotalMinutes();
							}
						}
					}
				} else {
					totalAccountableMin += item.getTotalMinutes();
					totalConsecOffMin = 0;
					if (item.getDriverStatusId() == onDutyDriving) {
						totalDrivingMin += item.getTotalMinutes();
					}
					if (item.getDriverStatusId() == onDutyDriving
							|| item.getDriverStatusId() == onDutyNotDriving) {
						totalOnDutyMin += item.getTotalMinutes();
					}
				}
				if (totalConsecOffMin >= 480) {
					isViolation = false;
					break;
				}
				// Driving over 780 or on-duty over 840 minutes stops the walk with the matching
				// south ID; this method has no north or adverse limits.
				if (totalDrivingMin > ((CANADA_MAX_DRIVING_HOURS * 60 /*780*/))) {
					isViolation = true;
					oDriverDetail
							.setViolationNotificationType(CANADA_DRIVING_VIOLATION_NOTIFICATION_TYPE_ID+",");
					break;
				}
				if (totalOnDutyMin > ((CANADA_MAX_ONDUTY_HOURS * 60 /*840*/))) {
					isViolation = true;
					oDriverDetail.setViolationNotificationType(CANADA_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
					break;
				}

				// A held pair whose summed minutes reach 480 is judged with the team
				// qualification, and a failing pair reports the team sleeper ID. Example: 240 and
				// 300 minutes sum to 540 and both reach 240, so there is no violation.
				if (firstSBFound && secondSBFound) {
					if (sleeperConsecOffDutyMin >= (CANADA_TEAM_MIN_SUMMED_SLEEPER_HOURS * 60)) {
						boolean isMinimumSBConditionMet = checkMinimumSBQualification(false, firstSBMins, secondSBMins);
						if (isMinimumSBConditionMet) {
							isViolation = false;
						} else {
							oDriverDetail.setViolationNotificationType(CANADA_TEAM_MIN_SLEEPERBERTH_VIOLATION_NOTIFICATION_TYPE_ID+",");
							isViolation = true;
						}
						break;
					}
				} else {
					// Without a pair, accountable time over 960 minutes reports the south shift
					// ID.
					if (totalAccountableMin > (CANADA_MAX_SHIFT_HOURS * 60 /*960*/)) {
						oDriverDetail.setViolationNotificationType(CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");
						isViolation = true;
						break;
					}
				}
			}
			double maxShiftMinutes = CANADA_MAX_SHIFT_HOURS * 60;
			double leftMinutes = maxShiftMinutes - totalAccountableMin;
			// #####################Notification Rules Start##################
			// Shift Rule - 2nd Time Remainging Notifications
			oDriverDetail
					.setSend2ndNotification(GenericMethods.isNotificationToSend(leftMinutes, SECOND_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL));
			// Shift Rule - 3rd Time Remaining Notifications
			oDriverDetail
					.setSend3rdNotification(GenericMethods.isNotificationToSend(leftMinutes, THIRD_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL));
			// Shift Rule - 4th Time Remaining Notifications
			oDriverDetail
					.setSend4thNotification(GenericMethods.isNotificationToSend(leftMinutes, FOURTH_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL));
			// Shift Rule - 5th Time Remaining Notifications
			oDriverDetail
					.setSend5thNotification(GenericMethods.isNotificationToSend(leftMinutes, FIFTH_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL));
			if (oDriverDetail.isEnableHalfDrivingTimeLeft()
					|| oDriverDetail.isSend2ndNotification()
					|| oDriverDetail.isSend3rdNotification()
					|| oDriverDetail.isSend4thNotification()
					|| oDriverDetail.isSend5thNotification()) {
				GenericMethods.updateNotificationStatus(oDriverDetail, driverId,currentUTCDate, leftMinutes, "CANADA",NotificationTypes.CANADA_SHIFT_NOTIFICATION);
			}
			// #####################Notification Rules End##################
			if (isViolation) {
				return true;
			} else {
				return false;
			}

		} else {
			return false;
		}
	}

	// Driving Duration for team driver
	public static boolean teamDriverCanadaDrivingRule(DriverDetail oDriverDetail) {
		// Team driving rule. It merges records with consolidatedCanadaDriverLogList(..., false),
		// then walks them like singleDriverCanadaDrivingRule, with a 240-minute sleeper period and
		// a 480-minute pair sum.
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
		boolean northArea = oDriverDetail.isNorthArea();
		boolean canAdverseException = oDriverDetail.isCanAdverseException();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		double totalAccountableMin = 0, totalConsecOffMin = 0;
		boolean firstSBFound = false;
		boolean secondSBFound = false;
		double firstSBMins = 0;
		double secondSBMins = 0;
		double totalDrivingMin = 0;
		double totalDrivingAndOnDutyMin = 0;
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			List<DriverLog> logList = ConsolidatedDriverLog
					.consolidatedCanadaDriverLogList(oDriverLogDetails, false);
			GenericMethods.sortRecords(logList);
			long driverId = logList.get(logList.size() - 1)
					.getDriverId();
			int count = 0, size = logList.size();
			boolean isViolation = false;
			for (DriverLog item : logList) {
				count++;
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
					if (count == size || item.getTotalMinutes() >= 480) {
						isViolation = false;
						break;
					} else {
						if (firstSBFound
								&& item.getDriverStatusId() == offDutyInSleeperBerth) {
							if (item.getTotalMinutes() >= 240) {
								secondSBFound = true;
								secondSBMins = item.getTotalMinutes();
							} else {
								totalAccountableMin += item.getTotalMinutes();
							}
						}
						if (!firstSBFound
								&& item.getDriverStatusId() == offDutyInSleeperBerth) {
							if (item.getTotalMinutes() >= 240) {
								firstSBFound = true;
								firstSBMins = item.getTotalMinutes();
							} else {
								totalAccountableMin += item.getTotalMinutes();
							}
						}
						if (item.getDriverStatusId() == offDutyNotInSleeperBerth) {
							totalAccountableMin += item.getTotalMinutes();
						}
						// Pairs under 480 minutes are folded: the shorter period joins accountable
						// time and the longer is kept as the first period.
						if (firstSBFound
								&& secondSBFound
								&& firstSBMins
										+ secondSBMins < (CANADA_TEAM_MIN_SUMMED_SLEEPER_HOURS * 60)) {
							if (secondSBMins > firstSBMins) {
								totalAccountableMin += firstSBMins;
								firstSBMins = secondSBMins;
							} else {
								totalAccountableMin += secondSBMins;
							}
							secondSBMins = 0;
							secondSBFound = false;
						}
					}
				} else {
					if (item.getDriverStatusId() == onDutyDriving) {
						totalDrivingMin += item.getTotalMinutes();// Total
																	// Minutes
					}
					if (item.getDriverStatusId() == onDutyDriving
							|| item.getDriverStatusId() == onDutyNotDriving) {
						totalDrivingAndOnDutyMin += item.getTotalMinutes();// Total
																			// Minutes
					}
					totalAccountableMin += item.getTotalMinutes();
					totalConsecOffMin = 0;
				}
				if (totalConsecOffMin >= 480) {
					isViolation = false;
					break;
				}
				// check driving and on-duty hours for adverse rules
				if (canAdverseException && !northArea) {
					if (totalDrivingMin > (15 * 60)) {
						isViolation = true;
						oDriverDetail
								.setViolationNotificationType(CANADA_ADVERSE_EXCEPTION_NOTIFICATION_TYPE_ID+",");
						break;
					}
					if (totalDrivingAndOnDutyMin > (16 * 60)) {
						isViolation = true;
						oDriverDetail
								.setViolationNotificationType(CANADA_ADVERSE_EXCEPTION_NOTIFICATION_TYPE_ID+",");
						break;
					}
				} else {
					if (totalDrivingMin > ((northArea ? NORTH_CANADA_MAX_DRIVING_HOURS
							: CANADA_MAX_DRIVING_HOURS) * 60)) {
						isViolation = true;
						if (northArea) {
							oDriverDetail
									.setViolationNotificationType(NORTH_CANADA_DRIVING_VIOLATION_NOTIFICATION_TYPE_ID+",");
						} else {
							oDriverDetail
									.setViolationNotificationType(CANADA_DRIVING_VIOLATION_NOTIFICATION_TYPE_ID+",");
						}
						break;
					}
					if (totalDrivingAndOnDutyMin > ((northArea ? NORTH_CANADA_MAX_ONDUTY_HOURS
							: CANADA_MAX_ONDUTY_HOURS) * 60)) {
						isViolation = true;
						if (northArea) {
							oDriverDetail
									.setViolationNotificationType(NORTH_CANADA_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
						} else {
							oDriverDetail
									.setViolationNotificationType(CANADA_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
						}
						break;
					}
				}

				// The walk ends at the first held pair, or when accountable time passes 1200 north
				// or 960 south, without a shift violation here.
				if (firstSBFound && secondSBFound) {
					if ((firstSBMins + secondSBMins) >= (CANADA_TEAM_MIN_SUMMED_SLEEPER_HOURS * 60)) {
						boolean isMinimumSBConditionMet = checkMinimumSBQualification(
								false, firstSBMins, secondSBMins);
						if (isMinimumSBConditionMet) {
							isViolation = false;
						}
					}
					break;
				} else {
					if (totalAccountableMin > ((northArea ? NORTH_CANADA_MAX_SHIFT_HOURS
							: CANADA_MAX_SHIFT_HOURS) * 60)) {
						break;
					}
				}
			}
			// Remaining driving minutes are measured against 780 in the south, or 900 in the north
			// or under the adverse exception.
			double maxDrivingMinutes = (northArea ? NORTH_CANADA_MAX_DRIVING_HOURS
					: CANADA_MAX_DRIVING_HOURS) * 60;
			if (canAdverseException && !northArea) {
				maxDrivingMinutes = 15 * 60;
			}
			double leftMinutes = maxDrivingMinutes - totalDrivingMin;
			// #####################Notification Rules Start##################
			// Driving Rule - 2nd Time Remainging Notifications
			oDriverDetail
					.setSend2ndNotification(GenericMethods.isNotificationToSend(leftMinutes, SECOND_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL));
			// Driving Rule - 3rd Time Remaining Notifications
			oDriverDetail
					.setSend3rdNotification(GenericMethods.isNotificationToSend(leftMinutes, THIRD_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL));
			// Driving Rule - 4th Time Remaining Notifications	
			oDriverDetail
					.setSend4thNotification(GenericMethods.isNotificationToSend(leftMinutes, FOURTH_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL));
			// Driving Rule - 5th Time Remaining Notifications	
			oDriverDetail
					.setSend5thNotification(GenericMethods.isNotificationToSend(leftMinutes, FIFTH_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL));
			if (oDriverDetail.isEnableHalfDrivingTimeLeft()
					|| oDriverDetail.isSend2ndNotification()
					|| oDriverDetail.isSend3rdNotification()
					|| oDriverDetail.isSend4thNotification()
					|| oDriverDetail.isSend5thNotification()) {
				GenericMethods.updateNotificationStatus(oDriverDetail, driverId, currentUTCDate, leftMinutes, "CANADA", NotificationTypes.CANADA_DRIVING_NOTIFICATION);
			}
			// #####################Notification Rules End##################
			if (isViolation) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	// Duty for team driver
	public static boolean teamDriverCanadaOnDutyRule(DriverDetail oDriverDetail) {

		// Team on-duty rule: the same merged walk as teamDriverCanadaDrivingRule, but it limits
		// only combined on-duty minutes.
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		boolean northArea = oDriverDetail.isNorthArea();
		boolean canAdverseException = oDriverDetail.isCanAdverseException();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		double totalAccountableMin = 0, totalConsecOffMin = 0;
		boolean firstSBFound = false;
		boolean secondSBFound = false;
		double firstSBMins = 0;
		double secondSBMins = 0;
		double totalOnDutyMin = 0;
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			List<DriverLog> logList = ConsolidatedDriverLog
					.consolidatedCanadaDriverLogList(oDriverLogDetails, false);
			GenericMethods.sortRecords(logList);
			long driverId = logList.get(logList.size() - 1)
					.getDriverId();
			int count = 0, size = logList.size();
			boolean isViolation = false;
			for (DriverLog item : logList) {
				count++;
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
					if (count == size || item.getTotalMinutes() >= 480) {
						isViolation = false;
						break;
					} else {
						// Unlike the team driving rule, off-duty records outside the sleeper berth
						// add nothing to accountable time here.
						if (firstSBFound
								&& item.getDriverStatusId() == offDutyInSleeperBerth) {
							if (item.getTotalMinutes() >= 240) {
								secondSBFound = true;
								secondSBMins = item.getTotalMinutes();
							} else {
								totalAccountableMin += item.getTotalMinutes();
							}
						}
						if (!firstSBFound
								&& item.getDriverStatusId() == offDutyInSleeperBerth) {
							if (item.getTotalMinutes() >= 240) {
								firstSBFound = true;
								firstSBMins = item.getTotalMinutes();
							} else {
								totalAccountableMin += item.getTotalMinutes();
							}
						}
						if (firstSBFound
								&& secondSBFound
								&& firstSBMins
										+ secondSBMins < (CANADA_TEAM_MIN_SUMMED_SLEEPER_HOURS * 60)) {
							if (secondSBMins > firstSBMins) {
								totalAccountableMin += firstSBMins;
								firstSBMins = secondSBMins;
							} else {
								totalAccountableMin += secondSBMins;
							}
							secondSBMins = 0;
							secondSBFound = false;
						}
					}
				} else {
					if (item.getDriverStatusId() == onDutyNotDriving
							|| item.getDriverStatusId() == onDutyDriving) {
						totalOnDutyMin += item.getTotalMinutes();// Total
																	// Minutes
					}
					totalAccountableMin += item.getTotalMinutes();
					totalConsecOffMin = 0;
				}
				if (totalConsecOffMin >= 480) {
					isViolation = false;
					break;
				}
				// The on-duty limit is 960 under the adverse exception outside the north;
				// otherwise it is 1080 in the north or 840 in the south.
				if (canAdverseException && !northArea) {
					if (totalOnDutyMin > (16 * 60)) {// 960
						isViolation = true;
						oDriverDetail
								.setViolationNotificationType(CANADA_ADVERSE_EXCEPTION_NOTIFICATION_TYPE_ID+",");
						break;
					}
				} else {
					if (totalOnDutyMin > ((northArea ? NORTH_CANADA_MAX_ONDUTY_HOURS
							: CANADA_MAX_ONDUTY_HOURS) * 60)) {
						isViolation = true;
						if (northArea) {
							oDriverDetail
									.setViolationNotificationType(NORTH_CANADA_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");// 228
						} else {
							oDriverDetail
									.setViolationNotificationType(CANADA_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");// 209
						}
						break;
					}
				}
				if (firstSBFound && secondSBFound) {
					if ((firstSBMins + secondSBMins) >= (CANADA_TEAM_MIN_SUMMED_SLEEPER_HOURS * 60)) {
						boolean isMinimumSBConditionMet = checkMinimumSBQualification(
								false, firstSBMins, secondSBMins);
						if (isMinimumSBConditionMet) {
							isViolation = false;
						}
					}
					break;
				} else {
					if (totalAccountableMin > ((northArea ? NORTH_CANADA_MAX_SHIFT_HOURS
							: CANADA_MAX_SHIFT_HOURS) * 60)) {
						break;
					}
				}
			}
			// Example: 800 on-duty minutes in the south leave 840 - 800 = 40.
			double maxOnDutyMinutes = (northArea ? NORTH_CANADA_MAX_ONDUTY_HOURS
					: CANADA_MAX_ONDUTY_HOURS) * 60;
			if (canAdverseException && !northArea) {
				maxOnDutyMinutes = 16 * 60;
			}
			double leftMinutes = maxOnDutyMinutes - totalOnDutyMin;
			// #####################Notification Rules Start##################
			// On-Duty Rule - 2nd Time Remainging Notifications
			oDriverDetail
					.setSend2ndNotification(GenericMethods.isNotificationToSend(leftMinutes, SECOND_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL));
			// On-Duty Rule - 3rd Time Remaining Notifications
			oDriverDetail
					.setSend3rdNotification(GenericMethods.isNotificationToSend(leftMinutes, THIRD_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL));
			// On-Duty Rule - 4th Time Remaining Notifications
			oDriverDetail
					.setSend4thNotification(GenericMethods.isNotificationToSend(leftMinutes, FOURTH_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL));
			// On-Duty Rule - 5th Time Remaining Notifications
			oDriverDetail
					.setSend5thNotification(GenericMethods.isNotificationToSend(leftMinutes, FIFTH_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL));
			if (oDriverDetail.isEnableHalfDrivingTimeLeft()
					|| oDriverDetail.isSend2ndNotification()
					|| oDriverDetail.isSend3rdNotification()
					|| oDriverDetail.isSend4thNotification()
					|| oDriverDetail.isSend5thNotification()) {
				GenericMethods.updateNotificationStatus(oDriverDetail, driverId,
						currentUTCDate, leftMinutes, "CANADA",
						NotificationTypes.CANADA_ONDUTY_NOTIFICATION);
			}
			// #####################Notification Rules End##################
			if (isViolation) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}

	}

	// Canada Team Driver Shift Split Sleeper Rule
	public static boolean teamDriverCanadaShiftSplitSleeperRule(
			DriverDetail oDriverDetail) {

		// Team shift rule on merged records. It pairs sleeper periods of at least 240 minutes,
		// reports a failing pair with the team sleeper ID, and checks shift limits both during and
		// after the walk.
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		boolean northArea = oDriverDetail.isNorthArea();
		boolean canAdverseException = oDriverDetail.isCanAdverseException();
		double totalAccountableMin = 0, totalConsecOffMin = 0;
		boolean firstSBFound = false;
		boolean secondSBFound = false;
		double firstSBMins = 0;
		double secondSBMins = 0;
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			List<DriverLog> logList = ConsolidatedDriverLog
					.consolidatedCanadaDriverLogList(oDriverLogDetails, false);
			GenericMethods.sortRecords(logList);
			long driverId = logList.get(logList.size() - 1)
					.getDriverId();
			int count = 0, size = logList.size();
			boolean isViolation = false;
			for (DriverLog item : logList) {
				count++;
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
					if (count == size) {
						isViolation = false;
						break;
					} else {
						// A break of 480 minutes or more ends the shift; stored sleeper minutes
						// under 240 are added back before the walk stops.
						if (item.getTotalMinutes() >= 480) {
							isViolation = false;
							if (firstSBMins < 240) {
								totalAccountableMin += firstSBMins;
							}
							if (secondSBMins < 240) {
								totalAccountableMin += secondSBMins;
							}
							break;
						} else {
							if (firstSBFound
									&& item.getDriverStatusId() == offDutyInSleeperBerth) {
								if (item.getTotalMinutes() >= 240) {
									secondSBFound = true;
									secondSBMins = item.getTotalMinutes();
								} else {
									totalAccountableMin += item
											.getTotalMinutes();
								}
							}
							if (!firstSBFound
									&& item.getDriverStatusId() == offDutyInSleeperBerth) {
								if (item.getTotalMinutes() >= 240) {
									firstSBFound = true;
									firstSBMins = item.getTotalMinutes();
								} else {
									totalAccountableMin += item
											.getTotalMinutes();
								}
							}
							if (item.getDriverStatusId() == offDutyNotInSleeperBerth) {
								totalAccountableMin += item.getTotalMinutes();
							}
							if (firstSBFound
									&& secondSBFound
									&& firstSBMins
											+ secondSBMins < (CANADA_TEAM_MIN_SUMMED_SLEEPER_HOURS * 60)) {
								if (secondSBMins > firstSBMins) {
									totalAccountableMin += firstSBMins;
									firstSBMins = secondSBMins;
								} else {
									totalAccountableMin += secondSBMins;
								}
								secondSBMins = 0;
								secondSBFound = false;
							}
						}
					}
				} else {
					totalAccountableMin += item.getTotalMinutes();
					totalConsecOffMin = 0;
				}
				if (totalConsecOffMin >= 480) {
					isViolation = false;
					break;
				}
				// A held pair summing to at least 480 minutes ends the walk, and
				// checkMinimumSBQualification(false, ...) decides whether it is reported.
				if (firstSBFound && secondSBFound) {
					if ((firstSBMins + secondSBMins) >= (CANADA_TEAM_MIN_SUMMED_SLEEPER_HOURS * 60)) {
						boolean isMinimumSBConditionMet = checkMinimumSBQualification(
								false, firstSBMins, secondSBMins);
						if (isMinimumSBConditionMet) {
							isViolation = false;
						} else {
							oDriverDetail
									.setViolationNotificationType(CANADA_TEAM_MIN_SLEEPERBERTH_VIOLATION_NOTIFICATION_TYPE_ID+",");
							isViolation = true;
						}
						break;
					}
				} else {
					// The shift limit is 960 in the south. In the north it is 1200 before a first
					// sleeper period is held and 1080 after. Under the adverse exception outside
					// the north it is 1080.
					double maxShiftMinutes = 16 * 60;
					if (northArea) {
						// 20:00 hrs without a split sleeper break, else
						// 18:00
						maxShiftMinutes = (!firstSBFound && !secondSBFound) ? NORTH_CANADA_MAX_SHIFT_HOURS * 60
								: NORTH_CANADA_MAX_SHIFT_HOURS_FOR_SPLIT_QUALIFICATION * 60;
					}
					if (canAdverseException && !northArea) {
						if (totalAccountableMin > (18 * 60)) {
							oDriverDetail
									.setViolationNotificationType(CANADA_ADVERSE_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");
							isViolation = true;
							break;
						}
					} else {
						if (totalAccountableMin > maxShiftMinutes) {
							if (northArea) {
								if (maxShiftMinutes == 1080) {
									oDriverDetail
											.setViolationNotificationType(NORTH_CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID2+",");// 240
								} else {
									oDriverDetail
											.setViolationNotificationType(NORTH_CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");// 230
								}
							} else {
								oDriverDetail
										.setViolationNotificationType(CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");// 214
							}
							isViolation = true;
							break;
						}
					}
				}
			}
			// The limit is recomputed after the walk and the final totals are checked again,
			// because breaks and the final record stop the walk before the comparison runs.
			// leftMinutes uses this limit.
			double maxShiftMinutes = 16 * 60;
			if (northArea) {
				// 20:00 hrs without a split sleeper break, else 18:00
				maxShiftMinutes = (!firstSBFound && !secondSBFound) ? NORTH_CANADA_MAX_SHIFT_HOURS * 60
						: NORTH_CANADA_MAX_SHIFT_HOURS_FOR_SPLIT_QUALIFICATION * 60;
			}
			if (canAdverseException && !northArea) {
				maxShiftMinutes = 18 * 60;
				if (totalAccountableMin > (18 * 60)) {// for
														// adverse
														// rule
					oDriverDetail
							.setViolationNotificationType(CANADA_ADVERSE_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");
					isViolation = true;
				}
			} else if (totalAccountableMin > maxShiftMinutes) {
				if (northArea) {
					if (maxShiftMinutes == 1080) {
						oDriverDetail
								.setViolationNotificationType(NORTH_CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID2+",");// 240
					} else {
						oDriverDetail
								.setViolationNotificationType(NORTH_CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");// 230
					}
				} else {
					oDriverDetail
							.setViolationNotificationType(CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");// 214
				}
				isViolation = true;
			}
			double leftMinutes = maxShiftMinutes - totalAccountableMin;
			// #####################Notification Rules Start##################
			// Shift Rule - 2nd Time Remainging Notifications
			oDriverDetail
					.setSend2ndNotification(GenericMethods.isNotificationToSend(leftMinutes, SECOND_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL));
			// Shift Rule - 3rd Time Remaining Notifications
			oDriverDetail
					.setSend3rdNotification(GenericMethods.isNotificationToSend(leftMinutes, THIRD_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL));
			// Shift Rule - 4th Time Remaining Notifications
			oDriverDetail
					.setSend4thNotification(GenericMethods.isNotificationToSend(leftMinutes, FOURTH_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL));
			// Shift Rule - 5th Time Remaining Notifications
			oDriverDetail
					.setSend5thNotification(GenericMethods.isNotificationToSend(leftMinutes, FIFTH_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL));
			if (oDriverDetail.isEnableHalfDrivingTimeLeft()
					|| oDriverDetail.isSend2ndNotification()
					|| oDriverDetail.isSend3rdNotification()
					|| oDriverDetail.isSend4thNotification()
					|| oDriverDetail.isSend5thNotification()) {
				GenericMethods.updateNotificationStatus(oDriverDetail, driverId,
						currentUTCDate, leftMinutes, "CANADA",
						NotificationTypes.CANADA_SHIFT_NOTIFICATION);
			}
			// #####################Notification Rules End##################
			if (isViolation) {
				return true;
			} else {
				return false;
			}

		} else {
			return false;
		}
	}

	// Canada 10 hours off-duty split into two periods, second off-duty period check
	public static boolean total10HrsOffInSecondOffDutyHoursCanadaRule(
			DriverDetail oDriverDetail) {
		// Looks for a 10-hour off-duty requirement split into a first off-duty period of 480 to
		// 600 minutes and a later second period. It reports the in-shift off-duty ID when the
		// split leaves too little of the day or the driving or on-duty totals are too high.
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		double totalOffMins = 0;
		double totalAccountableMin = 0;
		double currentMins = 0;
		boolean firstSBFound = false;
		double secondSBMins = 0;
		double drivingMins = 0;
		double onDutyMins = 0;
		double reqOffMins = 0;
		double accumulated24hrRecords = 0;
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			// Records are merged with consolidatedDriverLogList(..., true) and sorted. This rule
			// reads no driver ID and sends no notification.
			List<DriverLog> logList = ConsolidatedDriverLog
					.consolidatedDriverLogList(oDriverLogDetails, true);
			GenericMethods.sortRecords(logList);
			int count = 0, size = logList.size();
			for (DriverLog item : logList) {
				count++;
				currentMins = item.getTotalMinutes();
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
					// An off-duty final record counts as the second period only when it lasts at
					// least 600 minutes.
					if (count == size) {
						if (item.getTotalMinutes() >= 600) {
							secondSBMins = item.getTotalMinutes();
						}
						break;
					}
					// This check runs before the 480-to-600 range check, so a record of exactly
					// 600 minutes is taken as the second period and stops the walk.
					if (currentMins >= 600) {
						secondSBMins = currentMins;
						break;
					}
					// first off-duty period of 8 to 10 hours
					if (currentMins >= 480 && currentMins <= 600
							&& !firstSBFound) {
						// The first period goes into totalOffMins and reqOffMins but not into
						// totalAccountableMin; continue skips the shared additions at the end of
						// the off-duty branch.
						totalOffMins += currentMins;
						reqOffMins += currentMins;
						firstSBFound = true;
						accumulated24hrRecords += currentMins;
						continue;
					}
					// A later off-duty period in the same range is stored as the second period and
					// ends the walk.
					if (firstSBFound && currentMins >= 480
							&& currentMins <= 600) {
						secondSBMins = currentMins;
						break;
					}
					// Other off-duty records count toward off-duty time only when they last at
					// least 30 minutes, but they always count as accountable time.
					if (currentMins >= 30) {
						totalOffMins += currentMins;
					}
					totalAccountableMin += currentMins;
					accumulated24hrRecords += currentMins;
				} else {
					// Driving and on-duty-not-driving minutes are kept apart here, so onDutyMins
					// excludes driving.
					if (item.getDriverStatusId() == onDutyDriving) {
						drivingMins += currentMins;
					}
					if (item.getDriverStatusId() == onDutyNotDriving) {
						onDutyMins += currentMins;
					}
					totalAccountableMin += currentMins;
					accumulated24hrRecords += currentMins;
				}
			}
		}
		// Applies when a first period was found and total off-duty time beyond 600 minutes is
		// under 480. Example: a first period of 500, a later off-duty record of 40, and no second
		// period give 540 - 600 = -60, which is under 480.
		if (firstSBFound
				&& (totalOffMins + secondSBMins) - (CANADA_MIN_OFF_DUTY_HOURS * 60) < (CANADA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)) {
			// Minutes of the 24-hour day not covered by the first period and accountable time. A
			// value at most 120 and not 0 reports a violation; negative values also meet that
			// test. Example: a first period of 500 and 850 accountable minutes leave 90, so 223 is
			// reported.
			double minutes = (24 * 60) - (reqOffMins + totalAccountableMin);
			if (minutes <= (2 * 60) && minutes != 0) {
				oDriverDetail.setViolationNotificationType(CANADA_MIN_OFF_DUTY_IN_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");
				return true;
			}
			// Otherwise the split is accepted while driving stays within 780 minutes and
			// on-duty-not-driving within 840.
			if (drivingMins <= (CANADA_MAX_DRIVING_HOURS * 60 /*780*/)
					&& onDutyMins <= (CANADA_MAX_ONDUTY_HOURS * 60 /*840*/)) {
				return false;
			}
			oDriverDetail.setViolationNotificationType(CANADA_MIN_OFF_DUTY_IN_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");
			return true;
		}
		return false;
	}

	// Checks whether the driver has completed 10 hours off-duty in the shift
	public static boolean IsDriverCompleted10HrsOffDuty(
			DriverDetail oDriverDetail) {
		// Checks the off-duty time taken so far in a shift when no split-sleeper qualification
		// applies. It reports the in-shift off-duty ID if on-duty time passed its limit before 600
		// off-duty minutes were reached; otherwise it sets notices on the remaining on-duty
		// minutes.
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		double totalOffMins = 0;
		double totalAccountableMin = 0;
		double currentMins = 0;
		boolean firstSBFound = false;
		boolean northArea = oDriverDetail.isNorthArea();
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			List<DriverLog> logList = ConsolidatedDriverLog
					.consolidatedCanadaDriverLogList(oDriverLogDetails, true);
			GenericMethods.sortRecords(logList);
			// The walk runs only when QualifyInEightHoursPeriod reports no split qualification.
			// Otherwise the totals stay 0, and only the notice step below runs, with the full
			// on-duty limit remaining.
			if (QualifyInEightHoursPeriod(logList, offDutyNotInSleeperBerth,
					offDutyInSleeperBerth, oDriverDetail.isSingleDriver(),
					northArea)) {
				int count = 0, size = logList.size();
				for (DriverLog item : logList) {
					count++;
					currentMins = item.getTotalMinutes();
					// Every non-off-duty record counts as accountable time.
					if (item.getDriverStatusId() != offDutyInSleeperBerth
							&& item.getDriverStatusId() != offDutyNotInSleeperBerth) {
						totalAccountableMin += currentMins;
						continue;
					}
					// For an off-duty record that is not last: 600 minutes or more stops the walk;
					// 480 to 599 is the first period and also stops it; 30 or more adds to
					// off-duty time; anything shorter adds to accountable time.
					if (count != size) {
						if (currentMins >= 600) {
							break;
						}
						if (currentMins >= 480 && currentMins <= 600
								&& !firstSBFound) {
							totalOffMins += currentMins;
							firstSBFound = true;
							break;
						}
						if (currentMins >= 30) {
							totalOffMins += currentMins;
							continue;
						}
						totalAccountableMin += currentMins;
					} else {
						if (item.getTotalMinutes() >= 600) {
							break;
						}
						if (currentMins >= 480 && currentMins <= 600
								&& !firstSBFound) {
							totalOffMins += currentMins;
							firstSBFound = true;
						}
					}
				}
			}
			double maxOnDutyMinutes = (northArea ? NORTH_CANADA_MAX_ONDUTY_HOURS
					: CANADA_MAX_ONDUTY_HOURS) * 60;
			// Example: in the south, a first period of 500 minutes and 900 accountable minutes
			// give 500, which is under 600, and 900, which is over 840, so 223 is reported.
			if (firstSBFound && totalOffMins != 0
					&& totalOffMins < (CANADA_MIN_OFF_DUTY_HOURS * 60)
					&& totalAccountableMin > maxOnDutyMinutes) {
				oDriverDetail.setViolationNotificationType(CANADA_MIN_OFF_DUTY_IN_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID+",");
				return true;
			}
			double leftOnDutyMinutes = maxOnDutyMinutes - totalAccountableMin;
			// Notices use the on-duty minutes left before 840 (1080 in the north), with thresholds
			// 30 and 20, and are sent with driver ID 0 and the current system time.
			if (totalOffMins < (CANADA_MIN_OFF_DUTY_HOURS * 60)) {
				// #####################Notification Rules Start##################
				oDriverDetail
						.setSend2ndNotification(GenericMethods
								.isNotificationToSend(leftOnDutyMinutes,
										SECOND_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
				oDriverDetail
						.setSend3rdNotification(GenericMethods
								.isNotificationToSend(leftOnDutyMinutes,
										THIRD_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
				if (oDriverDetail.isEnableHalfDrivingTimeLeft()
						|| oDriverDetail.isSend2ndNotification()
						|| oDriverDetail.isSend3rdNotification()
						|| oDriverDetail.isSend4thNotification()
						|| oDriverDetail.isSend5thNotification()) {
					GenericMethods.updateNotificationStatus(oDriverDetail, 0,
							DateTime.now(), leftOnDutyMinutes, "CANADA",
							NotificationTypes.CANADA_10_HOURS_SLEEPER_NOTIFICATION);
				}
				// #####################Notification Rules End##################
			}
		}
		// Apart from the violation case the result is always false; the notices are the method's
		// other output.
		return false;
	}

	// True when none of the split sleeper berth qualifications is met
	private static final Boolean QualifyInEightHoursPeriod(
			List<DriverLog> logList, int offDutyNotInSleeperBerth,
			int offDutyInSleeperBerth, boolean isSingleDriver,
			boolean northArea) {
		// Only the four qualification flags of the result from
		// CalculateShiftLogMinutes.CheckSbQualificationToCalculateLeftMinutes are read; a null
		// result would throw NullPointerException on the first flag read.
		SleeperBirthQualification qual = CalculateShiftLogMinutes
				.CheckSbQualificationToCalculateLeftMinutes(logList,
						offDutyNotInSleeperBerth, offDutyInSleeperBerth,
						isSingleDriver, northArea);
		if (!qual.isSevenByThree() && !qual.isFiveByfive()
				&& !qual.isSixByFour() && !qual.isFourByFour()) {
			return true;
		}
		return false;
	}

	// Canada daily driving and on-duty limits
	public static boolean minimimumDrivingAndOnDutyInADay(DriverDetail oDriverDetail) {

		// Totals driving and on-duty minutes for the calendar day of index 0's end time and stores
		// used and remaining minutes for both. It reports day driving and day on-duty violations
		// outside the north when neither deferral nor the adverse exception applies.
		boolean northArea = oDriverDetail.isNorthArea();
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		int OnDutyDriving = oDriverDetail.getOnDutyDriving();

		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {

			double totalAccountableOffMin = 0;

			double totalOnDutyMinute = 0;
			double totalDrivingMinutes = 0;
			GenericMethods.sortRecords(oDriverLogDetails);
			int currentCycle = oDriverLogDetails.get(0).getCurrentCyleId();
			// Unlike the off-duty day rule, no minute is subtracted here, so a record ending
			// exactly at midnight starts a new, nearly empty day.
			DateTime StartDate = oDriverLogDetails.get(0).getEndDateTime()
					.withTimeAtStartOfDay();

			DateTime CurrentDriverTime = oDriverLogDetails.get(0).getEndDateTime();

			DriverFilters objDFilter = new DriverFilters();
			objDFilter.setStartDateTime(StartDate);
			objDFilter.setEndDateTime(oDriverLogDetails.get(0).getEndDateTime()
					.plusDays(1).withTimeAtStartOfDay());
			// Minutes from the start of the day to index 0's end time; for example, an end of
			// 14:30 gives 870.
			Period p = new Period(objDFilter.getStartDateTime(),
					CurrentDriverTime, PeriodType.minutes());
			int CurrentDayUsedMinutes = p.getMinutes();
			int CurrentDayPendingMinutes = (1440 - CurrentDayUsedMinutes);
			CurrentDayPendingMinutes = (CurrentDayPendingMinutes > 0) ? CurrentDayPendingMinutes
					: 0;
			List<DriverLog> o24HoursLogDetails = GenericMethods
					.filterRecordsByDriverTimeZoneDate(oDriverLogDetails,
							objDFilter, "startDateTime,endDateTime");
			for (DriverLog item : o24HoursLogDetails) {
				double currentItemMin = item.getTotalMinutes();
				if (item.getDriverStatusId() == offDutyNotInSleeperBerth
						|| item.getDriverStatusId() == offDutyInSleeperBerth) {

					if (item.getTotalMinutes() >= 30) {
						totalAccountableOffMin += currentItemMin;
					}
				} else {

					// Every status other than the two off-duty codes counts as on-duty time, and
					// driving is also counted on its own.
					totalOnDutyMinute += currentItemMin;
					if (item.getDriverStatusId() == OnDutyDriving) {
						totalDrivingMinutes += currentItemMin;
					}
				}
			}

			oDriverDetail.setDrivingUsedMinutesDayWise(totalDrivingMinutes);
			double maxDrivingMinutes = (northArea ? NORTH_CANADA_MAX_DRIVING_HOURS : CANADA_MAX_DRIVING_HOURS) * 60;
			double drivingLeftMinutes = maxDrivingMinutes - totalDrivingMinutes;
			// Remaining driving minutes are clamped at 0 before being stored, so a driver over the
			// limit shows 0 rather than a negative value.
			drivingLeftMinutes =  (drivingLeftMinutes > 0) ? drivingLeftMinutes : 0;
			
			oDriverDetail.setDrivingRemainingMinutesDayWise(drivingLeftMinutes);
			boolean violation = false;
			
			// The day driving limit is enforced only while the driver is currently driving; the
			// day on-duty check below does not require that.
			if(oDriverDetail.isDriving() && !northArea && !oDriverDetail.isDeferral() && !oDriverDetail.isCanAdverseException()){
				if (totalDrivingMinutes > maxDrivingMinutes) {

					oDriverDetail
					.setViolationNotificationType(CANADA__DAY_DRIVING_VIOLATION_NOTIFICATION_TYPE_ID+",");
					violation = true;
				} else {
				// #####################Notification Rules Start##################
				// Day Driving Rule - 2nd Time Remainging Notifications
				oDriverDetail
						.setSend2ndNotification(GenericMethods
								.isNotificationToSend(drivingLeftMinutes,
										SECOND_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
				// Day Driving Rule - 3rd Time Remaining Notifications
				oDriverDetail
						.setSend3rdNotification(GenericMethods
								.isNotificationToSend(drivingLeftMinutes,
										THIRD_NOTIFICATION_LEFT_TIME,
										RULESAPI_HIT_INTERVAL));
				if (oDriverDetail.isEnableHalfDrivingTimeLeft()
						|| oDriverDetail.isSend2ndNotification()
						|| oDriverDetail.isSend3rdNotification()
						|| oDriverDetail.isSend4thNotification()
						|| oDriverDetail.isSend5thNotification()) {
					GenericMethods.updateNotificationStatus(oDriverDetail, 0,
							null, drivingLeftMinutes, "CANADA",
							NotificationTypes.CANADA_DRIVING__DAY_NOTIFICATION);
				}

				}
			}

			oDriverDetail.setOnDutyUsedMinutesDayWise(totalOnDutyMinute);
			double maxOnDutyMinutes = (northArea ? NORTH_CANADA_MAX_ONDUTY_HOURS : CANADA_MAX_ONDUTY_HOURS) * 60;
			double OnDutyLeftMinutes = maxOnDutyMinutes - totalOnDutyMinute;
			OnDutyLeftMinutes =  (OnDutyLeftMinutes > 0) ? OnDutyLeftMinutes : 0;
			oDriverDetail.setOnDutyRemainingMinutesDayWise(OnDutyLeftMinutes);
			
			// Both checks can report in the same call. Example: in the south, 800 driving and 900
			// on-duty minutes give 232 and 233 while driving, and only 233 otherwise.
			if(!northArea && !oDriverDetail.isDeferral() && !oDriverDetail.isCanAdverseException()){
				if (totalOnDutyMinute > maxOnDutyMinutes) {
					oDriverDetail
							.setViolationNotificationType(CANADA_DAY_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
					violation = true;
				} else {
					// #####################Notification Rules Start##################
					// Day On-Duty Rule - 2nd Time Remainging Notifications
					oDriverDetail
							.setSend2ndNotification(GenericMethods
									.isNotificationToSend(OnDutyLeftMinutes,
											SECOND_NOTIFICATION_LEFT_TIME,
											RULESAPI_HIT_INTERVAL));
					// Day On-Duty Rule - 3rd Time Remaining Notifications
					oDriverDetail
							.setSend3rdNotification(GenericMethods
									.isNotificationToSend(OnDutyLeftMinutes,
											THIRD_NOTIFICATION_LEFT_TIME,
											RULESAPI_HIT_INTERVAL));
					if (oDriverDetail.isEnableHalfDrivingTimeLeft()
							|| oDriverDetail.isSend2ndNotification()
							|| oDriverDetail.isSend3rdNotification()
							|| oDriverDetail.isSend4thNotification()
							|| oDriverDetail.isSend5thNotification()) {
						GenericMethods
								.updateNotificationStatus(oDriverDetail, 0,
										null, OnDutyLeftMinutes, "CANADA",
										NotificationTypes.CANADA_ONDUTY_DAY_NOTIFICATION);
					}
				}
			}
			// Returns true if either day check reported; the used and remaining minutes are stored
			// either way.
			if (violation) {
				return true;
			}

		}

		return false;
	}
}
