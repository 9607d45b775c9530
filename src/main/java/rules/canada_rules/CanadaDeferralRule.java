/*
 * Checks a driver who is deferring off-duty time against fixed deferral limits over a one- or
 * two-day window of logs. Both interface entry points filter on the area and deferral flags and
 * then call one shared method. That method sorts, windows and consolidates the logs, totals their
 * minutes by status, and compares the totals with the driving, on-duty, minimum off-duty and shift
 * limits, plus a consecutive-rest limit on day two. Each limit either writes a violation type to
 * the driver detail or recomputes the notification flags and may record a notification. Thresholds
 * and violation type ids are read from properties once, when the class loads.
 */
package rules.canada_rules;

import common.CalculateShiftLogMinutes;
import common.ConsolidatedDriverLog;
import common.GenericMethods;
import common.PropertyHandler;

import constants.NotificationTypes;

import interfaces.ICanadaDrivingRule;
import interfaces.ICanadaOnDutyRule;

import java.util.ArrayList;
import java.util.List;

import models.DriverDetail;
import models.DriverFilters;
import models.DriverLog;
import models.RulesResponseObject;

import org.joda.time.DateTime;

public class CanadaDeferralRule implements ICanadaDrivingRule, ICanadaOnDutyRule {
	/**
	 * Boolean.parseBoolean gives false when the property is missing, so these notifications stay
	 * off unless they are configured.
	 */
	static final boolean ENABLE_2ND_NOTIFICATION = Boolean
			.parseBoolean(PropertyHandler.getInstance().getValue("Enable2ndNotification"));
	/**
	 * Minutes-left threshold passed to the notification check, with 30 used when the property is
	 * absent. A value that is present but not numeric makes Integer.parseInt throw during class
	 * initialization.
	 */
	static final int SECOND_NOTIFICATION_LEFT_TIME = Integer
			.parseInt(PropertyHandler.getInstance().getValue("2ndNotificationOnLeftTime") != null
					? PropertyHandler.getInstance().getValue("2ndNotificationOnLeftTime") : "30");

	static final boolean ENABLE_3RD_NOTIFICATION = Boolean
			.parseBoolean(PropertyHandler.getInstance().getValue("Enable3rdNotification"));
	static final int THIRD_NOTIFICATION_LEFT_TIME = Integer
			.parseInt(PropertyHandler.getInstance().getValue("3rdNotificationOnLeftTime") != null
					? PropertyHandler.getInstance().getValue("3rdNotificationOnLeftTime") : "20");

	/**
	 * Passed with each threshold to GenericMethods.isNotificationToSend; defaults to 10 when
	 * absent.
	 */
	static final double RULESAPI_HIT_INTERVAL = Double
			.parseDouble(PropertyHandler.getInstance().getValue("RulesAPIHitInterval") != null
					? PropertyHandler.getInstance().getValue("RulesAPIHitInterval") : "10");

	/**
	 * These violation type ids are written to the driver detail followed by a comma, and each has
	 * a numeric default for when its property is absent.
	 */
	static final int CANADA_DEFERRAL_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = Integer
			.parseInt(PropertyHandler.getInstance().getValue("Canada.Deferral.OnDuty.ViolationType") != null
					? PropertyHandler.getInstance().getValue("Canada.Deferral.OnDuty.ViolationType") : "234");

	static final int CANADA_DEFERRAL_DRIVING_VIOLATION_NOTIFICATION_TYPE_ID = Integer
			.parseInt(PropertyHandler.getInstance().getValue("Canada.Deferral.Driving.ViolationType") != null
					? PropertyHandler.getInstance().getValue("Canada.Deferral.Driving.ViolationType") : "235");

	static final int CANADA_DEFERRAL_OFFDUTY_VIOLATION_NOTIFICATION_TYPE_ID = Integer
			.parseInt(PropertyHandler.getInstance().getValue("Canada.Deferral.OffDuty.ViolationType") != null
					? PropertyHandler.getInstance().getValue("Canada.Deferral.OffDuty.ViolationType") : "236");

	static final int CANADA_DEFERRAL_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID = Integer
			.parseInt(PropertyHandler.getInstance().getValue("Canada.Deferral.Shift.ViolationType") != null
					? PropertyHandler.getInstance().getValue("Canada.Deferral.Shift.ViolationType") : "237");

	static final int CANADA_DEFERRAL_CONSECUTIVE_REST_PERIOD_VIOLATION_NOTIFICATION_TYPE_ID = Integer
			.parseInt(PropertyHandler.getInstance().getValue("Canada.Deferral.RestPeriod.ViolationType") != null
					? PropertyHandler.getInstance().getValue("Canada.Deferral.RestPeriod.ViolationType") : "238");

	@Override
	public boolean areCanadaOnDutyRulesFollowed(DriverDetail oDriverDetail) {
		// Only drivers outside the north area who are deferring are checked; every other driver
		// gets false from this rule.
		boolean isNorthCanada = oDriverDetail.isNorthArea();
		boolean isDeferral = oDriverDetail.isDeferral();
		if (!isNorthCanada && isDeferral) {
			return areCanadaDeferralRuleFollow(oDriverDetail);
		}

		return false;
	}

	@Override
	public boolean areCanadaDrivingRulesFollowed(DriverDetail oDriverDetail) {

		// Same gate and same shared check as the on-duty entry point, so both interfaces give the
		// same result for a driver.
		boolean isNorthCanada = oDriverDetail.isNorthArea();
		boolean isDeferral = oDriverDetail.isDeferral();
		if (!isNorthCanada && isDeferral) {
			return areCanadaDeferralRuleFollow(oDriverDetail);
		}

		return false;
	}

	/**
	 * Checks the deferral limits for a driver who defers off-duty time over two days.
	 * @param oDriverDetail driver details with logs
	 * @return true when a deferral limit is violated
	 */
	public boolean areCanadaDeferralRuleFollow(DriverDetail oDriverDetail) {
		// Stays false unless a limit check below trips, so an empty log list returns false.
		boolean isViolation = false;

		// The logs are copied into a new list, so the sort below reorders this list and not the
		// list held by the driver detail.
		List<DriverLog> oDriverLogDetails = new ArrayList<>();
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());

		// The status ids come from the driver detail and decide which total each log's minutes are
		// added to.
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();

		double totalOffDutyAndSleeperTime = 0;
		double usedOnDutyMinutes = 0;
		double usedDrivingMinutes = 0;
		double usedOffDutyMinutes = 0;
		boolean requiredConsecutiveHoursFound = false;

		double totalOnDutyMinutes = 1680;// 28 hours
		double totalDrivingMinutes = 1560;// 26 hours
		double totalShiftMinutes = 2880;// 48 hours
		// Only off-duty or sleeper blocks of at least 30 minutes count toward this minimum.
		double MinOffDutyMinutes = 1200;// 20 hours

		double RequiredConsecutiveRestMinutes = 0;// only set on the second deferral day

		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
			// The window is anchored on the first log after sorting, so the sort must come before
			// the date calculation.
			GenericMethods.sortRecords(oDriverLogDetails);

			int deferedDay = oDriverDetail.getDeferralDay();
			DateTime StartDate = null;
			DateTime EndDate = null;

			// On day two the window is 48 hours: if the first log ends on day D, it runs from the
			// start of D-1 to the start of D+1. Any other day value gives a 24-hour window from
			// the start of D to the start of D+1.
			if (deferedDay == 2) {
				StartDate = oDriverLogDetails.get(0).getEndDateTime().minusDays(1).withTimeAtStartOfDay();
				EndDate = oDriverLogDetails.get(0).getEndDateTime().plusDays(1).withTimeAtStartOfDay();

				// Example: 120 off-duty or sleeper minutes left gives a required unbroken rest of
				// 480 + 120 = 600 minutes.
				RulesResponseObject reponse = CalculateShiftLogMinutes.GetLeftDeferralHoursInSecondDay(oDriverDetail);
				// 8 hours plus the off-duty or sleeper minutes still left
				RequiredConsecutiveRestMinutes = 480 + reponse.getLeftOffOrSleeperMinutes();
			} else {
				StartDate = oDriverLogDetails.get(0).getEndDateTime().withTimeAtStartOfDay();
				EndDate = oDriverLogDetails.get(0).getEndDateTime().plusDays(1).withTimeAtStartOfDay();
			}

			DriverFilters objDFilter = new DriverFilters();
			objDFilter.setStartDateTime(StartDate);
			objDFilter.setEndDateTime(EndDate);

			// Keeps only the logs inside the window, then merges them with the Canada
			// consolidation and sorts them again so the loop walks them in order.
			List<DriverLog> DeferredDriverLogList = GenericMethods.filterRecordsByDriverTimeZoneDate(
					oDriverLogDetails, objDFilter, "startDateTime,endDateTime");

			List<DriverLog> ConsolidatedLogList = ConsolidatedDriverLog.consolidatedCanadaDriverLogList(DeferredDriverLogList, true);

			GenericMethods.sortRecords(ConsolidatedLogList);

			for (DriverLog driverLog : ConsolidatedLogList) {
				// Every off-duty or sleeper entry counts toward shift time, but only blocks of 30
				// minutes or more reduce the off-duty shortfall. So a 20-minute break makes the
				// shift longer without counting toward the 20 hours.
				if (driverLog.getDriverStatusId() == offDutyNotInSleeperBerth
						|| driverLog.getDriverStatusId() == offDutyInSleeperBerth) {
					totalOffDutyAndSleeperTime = totalOffDutyAndSleeperTime + driverLog.getTotalMinutes();

					// Once one unbroken block is long enough, later on-duty entries stop
					// re-checking the rest requirement.
					if (deferedDay == 2
							&& driverLog.getTotalMinutes() >= RequiredConsecutiveRestMinutes) 
					{
						requiredConsecutiveHoursFound = true;
					}
					if (driverLog.getTotalMinutes() >= 30) {
						usedOffDutyMinutes = usedOffDutyMinutes + driverLog.getTotalMinutes();
					}
				}

				else if (driverLog.getDriverStatusId() == onDutyDriving) {
					usedDrivingMinutes = usedDrivingMinutes + driverLog.getTotalMinutes();
				} else {
					// Any status that is neither an off-duty kind nor driving is counted as
					// on-duty, including on-duty not driving.
					usedOnDutyMinutes = usedOnDutyMinutes + driverLog.getTotalMinutes();
				}

				// On day two, each on-duty or driving entry seen before the required rest
				// re-checks whether that rest still fits in what is left of the 48-hour shift.
				if (deferedDay == 2 && (driverLog.getDriverStatusId() == onDutyDriving || driverLog.getDriverStatusId() == onDutyNotDriving)
						&& !requiredConsecutiveHoursFound)
				{
					// required consecutive rest not found yet: check it still fits in the 48 hour shift
					double totalUsedMinutes = usedOnDutyMinutes + usedDrivingMinutes + totalOffDutyAndSleeperTime;
					double ShiftLeftMinutes = totalShiftMinutes - totalUsedMinutes;

					// Example: 2300 minutes used leaves 580, which is less than 600 required and
					// so a violation. With 2240 used, 640 are left and 40 minutes go to the
					// notification checks.
					if (ShiftLeftMinutes < RequiredConsecutiveRestMinutes) {
						isViolation = true;
						oDriverDetail.setViolationNotificationType(
								CANADA_DEFERRAL_CONSECUTIVE_REST_PERIOD_VIOLATION_NOTIFICATION_TYPE_ID + ",");

						continue;
					} else {

						double leftMinutes = ShiftLeftMinutes - RequiredConsecutiveRestMinutes;

						// The notification flags are set again by each later check that does not
						// trip, so after the method they reflect the last such check.
						oDriverDetail.setSend2ndNotification(
								ENABLE_2ND_NOTIFICATION ? GenericMethods.isNotificationToSend(leftMinutes,
										SECOND_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL) : false);

						oDriverDetail.setSend3rdNotification(
								ENABLE_3RD_NOTIFICATION ? GenericMethods.isNotificationToSend(leftMinutes,
										THIRD_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL) : false);

						// The half-driving-time, 4th and 5th flags are read here but never set by
						// this method.
						if (oDriverDetail.isEnableHalfDrivingTimeLeft() || oDriverDetail.isSend2ndNotification()
								|| oDriverDetail.isSend3rdNotification() || oDriverDetail.isSend4thNotification()
								|| oDriverDetail.isSend5thNotification()) {
							GenericMethods.updateNotificationStatus(oDriverDetail, 0, null, 0, "CANADA",
									NotificationTypes.CANADA_DEFERRAL_CONSECUTIVE_REST_PERIOD_NOTIFICATION);
						}
					}
				}
			}

			// Shift time is every consolidated minute in the window, off-duty time included.
			double usedShiftTime = usedOnDutyMinutes + usedDrivingMinutes + totalOffDutyAndSleeperTime;

			// Example: 1500 driving minutes leaves 60 for the notification checks, while 1600
			// exceeds 1560 and is a violation.
			if (usedDrivingMinutes > totalDrivingMinutes) {
				isViolation = true;
				oDriverDetail.setViolationNotificationType(CANADA_DEFERRAL_DRIVING_VIOLATION_NOTIFICATION_TYPE_ID + ",");
			} else {
				double leftDrivingMinutes = totalDrivingMinutes - usedDrivingMinutes;

				oDriverDetail.setSend2ndNotification(
						ENABLE_2ND_NOTIFICATION ? GenericMethods.isNotificationToSend(leftDrivingMinutes,
								SECOND_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL) : false);
				oDriverDetail.setSend3rdNotification(
						ENABLE_3RD_NOTIFICATION ? GenericMethods.isNotificationToSend(leftDrivingMinutes,
								THIRD_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL) : false);

				if (oDriverDetail.isEnableHalfDrivingTimeLeft() || oDriverDetail.isSend2ndNotification()
						|| oDriverDetail.isSend3rdNotification() || oDriverDetail.isSend4thNotification()
						|| oDriverDetail.isSend5thNotification()) {
					GenericMethods.updateNotificationStatus(oDriverDetail, 0, null, 0, "CANADA",
							NotificationTypes.CANADA_DEFERRAL_DRIVING_NOTIFICATION);
				}

			}

			// The on-duty limit counts driving time as on-duty time.
			if (usedOnDutyMinutes + usedDrivingMinutes > totalOnDutyMinutes) {
				isViolation = true;
				oDriverDetail.setViolationNotificationType(CANADA_DEFERRAL_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID + ",");
			} else {
				// Example: 1000 on-duty minutes plus 600 driving minutes leaves 80.
				double leftDutyMinutes = totalOnDutyMinutes - (usedOnDutyMinutes + usedDrivingMinutes);
				oDriverDetail.setSend2ndNotification(
						ENABLE_2ND_NOTIFICATION ? GenericMethods.isNotificationToSend(leftDutyMinutes,
								SECOND_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL) : false);
				oDriverDetail.setSend3rdNotification(
						ENABLE_3RD_NOTIFICATION ? GenericMethods.isNotificationToSend(leftDutyMinutes,
								THIRD_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL) : false);

				if (oDriverDetail.isEnableHalfDrivingTimeLeft() || oDriverDetail.isSend2ndNotification()
						|| oDriverDetail.isSend3rdNotification() || oDriverDetail.isSend4thNotification()
						|| oDriverDetail.isSend5thNotification()) {
					GenericMethods.updateNotificationStatus(oDriverDetail, 0, null, 0, "CANADA",
							NotificationTypes.CANADA_DEFERRAL_ONDUTY_NOTIFICATION);
				}
			}

			

			// OFFDUTY
			double ShiftLeftTime = totalShiftMinutes - usedShiftTime;
			// This is the shortfall against the 20-hour minimum. When it is zero or negative the
			// minimum is met, and neither the off-duty violation nor its notification is
			// considered.
			Double offDutyLeftTime = MinOffDutyMinutes - usedOffDutyMinutes;
			if (offDutyLeftTime > 0) {

				// What is left of the shift must still hold the missing off-duty time. Example:
				// 2000 minutes used leaves 880, and 300 counted off-duty minutes give a shortfall
				// of 900, so this is a violation. With 1900 used, 980 are left and 80 go to the
				// notification checks.
				if (ShiftLeftTime > offDutyLeftTime) {

					double leftMinutes = ShiftLeftTime - offDutyLeftTime;
					oDriverDetail.setSend2ndNotification(
							ENABLE_2ND_NOTIFICATION ? GenericMethods.isNotificationToSend(leftMinutes,
									SECOND_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL) : false);
					oDriverDetail.setSend3rdNotification(
							ENABLE_3RD_NOTIFICATION ? GenericMethods.isNotificationToSend(leftMinutes,
									THIRD_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL) : false);

					if (oDriverDetail.isEnableHalfDrivingTimeLeft() || oDriverDetail.isSend2ndNotification()
							|| oDriverDetail.isSend3rdNotification() || oDriverDetail.isSend4thNotification()
							|| oDriverDetail.isSend5thNotification()) {
						GenericMethods.updateNotificationStatus(oDriverDetail, 0, null, 0, "CANADA",
								NotificationTypes.CANADA_DEFERRAL_MINIMUM_OFFDUTY_NOTIFICATION);
					}
				} else {
					isViolation = true;
					oDriverDetail.setViolationNotificationType(CANADA_DEFERRAL_OFFDUTY_VIOLATION_NOTIFICATION_TYPE_ID + ",");
				}

			}

			// shift
			if (usedShiftTime > totalShiftMinutes) {
				// Going over 2880 minutes in the window is a shift violation, whatever the other
				// checks found.
				isViolation = true;
				oDriverDetail.setViolationNotificationType(CANADA_DEFERRAL_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID + ",");
			}
		}

		return isViolation;
	}
}
