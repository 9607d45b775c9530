package rules.usa_rules.extensions_v1;

import common.ConsolidatedDriverLog;
import common.DailyShiftMinutes;
import common.GenericMethods;
import common.PropertyHandler;
import common.UsaRulesFilterByVersion;

import constants.NotificationTypes;

import java.util.ArrayList;
import java.util.List;

import models.DriverDetail;
import models.DriverLog;
import models.DriverShortHaulObject;
import models.RulesResponseObject;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * The Class USAExtensions.
 */
public final class USAExtensions {
	
	/** The Constant USA_MAX_ONDUTY_HOURS. */
	static final double USA_MAX_ONDUTY_HOURS = Double.parseDouble(
			(PropertyHandler.getInstance().getValue("USAMaxOnDutyHours") != null) ? PropertyHandler
					.getInstance().getValue("USAMaxOnDutyHours") : "14");

	/** The Constant USA_MAX_DRIVING_HOURS. */
	static final double USA_MAX_DRIVING_HOURS = Double.parseDouble(
			(PropertyHandler.getInstance().getValue("USAMaxDrivingHours") != null) ? PropertyHandler
					.getInstance().getValue("USAMaxDrivingHours") : "11");

	/** The Constant USA_CONSECUTIVE_ONDUTY_HOURS. */
	static final double USA_CONSECUTIVE_ONDUTY_HOURS = Double.parseDouble(
			(PropertyHandler.getInstance().getValue("USAConsecutiveOnDutyHours") != null) ? PropertyHandler
					.getInstance().getValue("USAConsecutiveOnDutyHours") : "8");

	/** The Constant USA_MIN_CONSECUTIVE_OFFDUTY_HOURS. */
	static final double USA_MIN_CONSECUTIVE_OFFDUTY_HOURS = Double.parseDouble(
			(PropertyHandler.getInstance().getValue("USAMinConsecutiveOffDutyHours") != null) ? PropertyHandler
					.getInstance().getValue("USAMinConsecutiveOffDutyHours") : "10");

	/** The Constant USA_CYCLE_RESTART_HOURS. */
	static final double USA_CYCLE_RESTART_HOURS = Double.parseDouble(
			(PropertyHandler.getInstance().getValue("USACycleRestartHours") != null) ? PropertyHandler
					.getInstance().getValue("USACycleRestartHours") : "34");

	/** The Constant USA_7_DAY_MAX_ONDUTY_HOURS. */
	static final double USA_7_DAY_MAX_ONDUTY_HOURS = Double.parseDouble(
			(PropertyHandler.getInstance().getValue("USA7DayMaxOnDutyHours") != null) ? PropertyHandler
					.getInstance().getValue("USA7DayMaxOnDutyHours") : "60");

	/** The Constant USA_8_DAY_MAX_ONDUTY_HOURS. */
	static final double USA_8_DAY_MAX_ONDUTY_HOURS = Double.parseDouble(
			(PropertyHandler.getInstance().getValue("USA8DayMaxOnDutyHours") != null) ? PropertyHandler
					.getInstance().getValue("USA8DayMaxOnDutyHours") : "70");

	/**
	 * Enable Half Time Left Consecutive On-Duty Notification
	 */
	static final boolean ENABLE_CONSEC_ONDUTY_HALF_TIMELEFT_NOTIFICATION = Boolean.parseBoolean((PropertyHandler
					.getInstance().getValue("EnableHalfTimeLeftConsecOnDutyNotifications")));

	/**
	 * Enable Half Time Left On-Duty Notification
	 */
	static final boolean ENABLE_ONDUTY_HALF_TIMELEFT_NOTIFICATION = true;

	/**
	 * configurable flag for notification type 2
	 */
	static final boolean ENABLE_2ND_NOTIFICATION = Boolean.parseBoolean((PropertyHandler
			.getInstance().getValue("Enable2ndNotification")));

	/**
	 * configurable time(left time before otification send to driver)
	 */
	static final int SECOND_NOTIFICATION_LEFT_TIME = Integer.parseInt((PropertyHandler
			.getInstance().getValue("2ndNotificationOnLeftTime") != null) ? PropertyHandler
			.getInstance().getValue("2ndNotificationOnLeftTime") : "30");

	/**
	 * configurable flag for notification type 3
	 */
	static final boolean ENABLE_3RD_NOTIFICATION = Boolean.parseBoolean((PropertyHandler
			.getInstance().getValue("Enable3rdNotification")));

	/**
	 * configurable time(left time before otification send to driver)
	 */
	static final int THIRD_NOTIFICATION_LEFT_TIME = Integer.parseInt((PropertyHandler
			.getInstance().getValue("3rdNotificationOnLeftTime") != null) ? PropertyHandler
			.getInstance().getValue("3rdNotificationOnLeftTime") : "10");

	/**
	 * configurable flag for notification type 4
	 */
	static final boolean ENABLE_4TH_NOTIFICATION = Boolean.parseBoolean((PropertyHandler
			.getInstance().getValue("Enable4thNotification")));

	/**
	 * configurable time(left time before otification send to driver)
	 */
	static final int FOURTH_NOTIFICATION_LEFT_TIME = Integer.parseInt((PropertyHandler
			.getInstance().getValue("4thNotificationOnLeftTime") != null) ? PropertyHandler
			.getInstance().getValue("4thNotificationOnLeftTime") : "5");

	/**
	 * configurable flag for notification type fifth
	 */
	static final boolean ENABLE_5TH_NOTIFICATION = Boolean.parseBoolean((PropertyHandler
			.getInstance().getValue("Enable5thNotification")));

	/**
	 * configurable time(left time before otification send to driver)
	 */
	static final int FIFTH_NOTIFICATION_LEFT_TIME = Integer.parseInt((PropertyHandler
			.getInstance().getValue("5thNotificationLeftTime") != null) ? PropertyHandler
			.getInstance().getValue("5thNotificationLeftTime") : "60");

	/**
	 * Rules api hit interval in mins
	 */
	static final double RULESAPI_HIT_INTERVAL = Double.parseDouble((PropertyHandler.getInstance()
			.getValue("RulesAPIHitInterval") != null) ? PropertyHandler
			.getInstance().getValue("RulesAPIHitInterval") : "10");

	/**
	 * USA rule types notification type
	 */

	static final int DRIVING_VIOLATION_NOTIFICATION_TYPE_ID = Integer
			.parseInt((PropertyHandler.getInstance().getValue("USA.Driving.NotificationType") != null) ? PropertyHandler
					.getInstance().getValue("USA.Driving.NotificationType")
					: "201");
	static final int DRIVING_EXTENDED_VIOLATION_NOTIFICATION_TYPE_ID = Integer
			.parseInt((PropertyHandler.getInstance().getValue(
					"USA.ExtendedDriving.NotificationType") != null) ? PropertyHandler
					.getInstance().getValue(
							"USA.ExtendedDriving.NotificationType") : "226");
	
	static final int ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = Integer
			.parseInt((PropertyHandler.getInstance().getValue("USA.OnDuty.NotificationType") != null) ? PropertyHandler
					.getInstance().getValue("USA.OnDuty.NotificationType")
					: "202");
	static final int DRIVING_WINDOW_VIOLATION_NOTIFICATION_TYPE_ID = Integer
			.parseInt((PropertyHandler.getInstance()
					.getValue("USA.DrivingWindow.NotificationType") != null) ? PropertyHandler
					.getInstance().getValue("USA.DrivingWindow.NotificationType")
					: "203");
	static final int EXTENDED_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = Integer
			.parseInt((PropertyHandler.getInstance().getValue(
					"USA.ExtendedOnDuty.NotificationType") != null) ? PropertyHandler
					.getInstance().getValue(
							"USA.ExtendedOnDuty.NotificationType") : "224");
	static final int EXTENDED_DRIVING_WINDOW_VIOLATION_NOTIFICATION_TYPE_ID = Integer
			.parseInt((PropertyHandler.getInstance().getValue(
					"USA.ExtendedDrivingWindow.NotificationType") != null) ? PropertyHandler
					.getInstance().getValue(
							"USA.ExtendedDrivingWindow.NotificationType") : "225");
	static final int CONSECUTIVE_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = Integer
			.parseInt((PropertyHandler.getInstance().getValue("USA.ConsecutiveOnDuty.NotificationType") != null) ? PropertyHandler
					.getInstance().getValue("USA.ConsecutiveOnDuty.NotificationType")
					: "204");
	static final int MINIMUM_CONSECUTIVE_VIOLATION_OFFDUTY_TYPE_ID = Integer
			.parseInt((PropertyHandler.getInstance().getValue(
					"USA.MinimumConsecutiveOffDuty.NotificationType") != null) ? PropertyHandler
					.getInstance().getValue(
							"USA.MinimumConsecutiveOffDuty.NotificationType")
					: "205");
	static final int SEVEN_DAY_WORKING_VIOLATION_NOTIFICATION_TYPE_ID = Integer
			.parseInt((PropertyHandler.getInstance().getValue(
					"USA.SevenDayWorking.NotificationType") != null) ? PropertyHandler
					.getInstance().getValue(
							"USA.SevenDayWorking.NotificationType") : "206");
	static final int EIGHT_DAY_WORKING_VIOLATION_NOTIFICATION_TYPE_ID = Integer
			.parseInt((PropertyHandler.getInstance().getValue(
					"USA.EightDayWorking.NotificationType") != null) ? PropertyHandler
					.getInstance().getValue(
							"USA.EightDayWorking.NotificationType") : "207");
	
	static final int USA_30_MIN_BREAK_VIOLATION_NOTIFICATION_TYPE_ID = Integer
			.parseInt((PropertyHandler.getInstance().getValue(
					"USA.30MinBreakProvision.NotificationType") != null) ? PropertyHandler
					.getInstance().getValue(
							"USA.30MinBreakProvision.NotificationType") : "216");
	
	static final double USA_MIN_SPLIT_OFF_DUTY_HOURS = Double.parseDouble(
			(PropertyHandler.getInstance().getValue("USAMinAccoutableOffDutySplitHours") != null) ? PropertyHandler
					.getInstance().getValue("USAMinAccoutableOffDutySplitHours") : "0.5");
	
	static final int USA_MAX_DRIVING_WINDOW_HOURS = Integer.parseInt(
			(PropertyHandler.getInstance().getValue("USAMaxDrivingWindowHours") != null) ? PropertyHandler
					.getInstance().getValue("USAMaxDrivingWindowHours") : "14");
	
	static final int USA_MIN_SLEEPER_BERTH_HOURS = 7;
	
	static final int USA_MIN_OFF_DUTY_HOURS = 2;
	
	/**
	 * Enable Notification on 50% of Driving time left to next violation
	 */
	static final boolean ENABLE_DRIVING_HALF_TIMELEFT_NOTIFICATION = 
			Boolean.parseBoolean((PropertyHandler.getInstance().getValue(
					"EnableHalfTimeLeftDrivingNotifications")));
	
	/**
	 * Rule 1 - A driver currently driving may not drive more than 8 consecutive hours
	 * without a non-driving break of at least 30 minutes
	 * 
	 * @param oDriverDetail
	 *            the DriverDetail object with information from API
	 * @return true if violation is found otherwise false
	 */

	public static boolean maximumConsecutiveOnDutyHoursRule(
			DriverDetail oDriverDetail) {
		
		/* initialize required objects */
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		/* cloning driver logs list */
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		/* getting on duty driving status id */
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		/* getting current UTC date */
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate(); 
			
		// The list was just built with new, so it is never null here. An empty log list skips
		// every check and reports no violation.
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
		
			/* consolidating logs */
			oDriverLogDetails = ConsolidatedDriverLog.consolidatedDriverLogList(oDriverLogDetails, true); 
			
			/* Sorting logs in desc order */
			GenericMethods.sortRecords(oDriverLogDetails); 
			/*Fetching current status*/
			int lastDutyStatus = oDriverLogDetails.get(0).getDriverStatusId();
			long driverId = oDriverLogDetails.get(0).getDriverId();
			double totalDrivingMinutes = 0;
			double consec30MinBreakMinutes = 0;
			
			// The break rule is checked only while the newest log is driving. Any other current
			// status returns false and sets no notification flags.
			if (lastDutyStatus == onDutyDriving) {
				
				for (DriverLog item : oDriverLogDetails) {
					if (item.getDriverStatusId() == onDutyDriving) {
						// Only a non-driving run of at least USA_MIN_SPLIT_OFF_DUTY_HOURS, 30
						// minutes by default, ends the count. Shorter non-driving gaps are
						// discarded when driving resumes, and driving on both sides keeps adding
						// up.
						consec30MinBreakMinutes =0;
						totalDrivingMinutes += item.getTotalMinutes();
					} else {
						consec30MinBreakMinutes += item.getTotalMinutes();
						if (consec30MinBreakMinutes >= (USA_MIN_SPLIT_OFF_DUTY_HOURS * 60)) {
							break;
						}
					}
					// This is checked after every log, so once driving passes 8 h, 480 minutes,
					// the 30 minute break type is reported and the method returns before any
					// notification flags are set.
					if(totalDrivingMinutes > (USA_CONSECUTIVE_ONDUTY_HOURS * 60)) {
						oDriverDetail.setViolationNotificationType(USA_30_MIN_BREAK_VIOLATION_NOTIFICATION_TYPE_ID +",");
						return true;
					}
				}

				/* Updating remaining hours */
				double usaMaxOnDutyMinutes = USA_CONSECUTIVE_ONDUTY_HOURS * 60;
				// leftMinutes cannot go negative here, because the loop already returned when
				// driving exceeded the limit.
				double leftMinutes = usaMaxOnDutyMinutes - totalDrivingMinutes;
				
				/* check conditions of notifications */
				oDriverDetail.setEnableHalfConsecDutyTimeLeft(ENABLE_CONSEC_ONDUTY_HALF_TIMELEFT_NOTIFICATION ? GenericMethods.isNotificationToSend(leftMinutes,(usaMaxOnDutyMinutes/2),RULESAPI_HIT_INTERVAL): false);
				oDriverDetail.setSend2ndNotification(ENABLE_2ND_NOTIFICATION ? GenericMethods.isNotificationToSend(leftMinutes,SECOND_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL): false);
				oDriverDetail.setSend3rdNotification(ENABLE_3RD_NOTIFICATION ? GenericMethods.isNotificationToSend(leftMinutes,THIRD_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL): false);
				oDriverDetail.setSend4thNotification(ENABLE_4TH_NOTIFICATION ? GenericMethods.isNotificationToSend(leftMinutes,FOURTH_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL): false);
				oDriverDetail.setSend5thNotification(ENABLE_5TH_NOTIFICATION ? GenericMethods.isNotificationToSend(leftMinutes,FIFTH_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL): false);
				
				/* update left time in database */
				if (oDriverDetail.isEnableHalfConsecDutyTimeLeft()
						|| oDriverDetail.isSend2ndNotification()
						|| oDriverDetail.isSend3rdNotification()
						|| oDriverDetail.isSend4thNotification()
						|| oDriverDetail.isSend5thNotification()) {
					// 103 is the rule code passed with remaining minutes. The driving, on duty and
					// split rules pass 101, 102 and 112.
					GenericMethods.updateNotificationStatus(oDriverDetail,
							driverId, currentUTCDate, leftMinutes, "USA",NotificationTypes.USA_CONSECUTIVE_ONDUTY_NOTIFICATION);
				}

				/*
				 * check if the consecutive driving limit is exceeded
				 */
				if (totalDrivingMinutes > usaMaxOnDutyMinutes) {
					oDriverDetail.setViolationNotificationType(CONSECUTIVE_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID +",");
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * get remaining break minutes in USA 30 Min Break Rule
	 * 
	 * @param oDriverDetail
	 *            the DriverDetail object with information from API
	 * @return the remaining break minutes
	 */
	
	public static RulesResponseObject remainingBreakMinInUSACycle(
			DriverDetail oDriverDetail) {

		RulesResponseObject response = new RulesResponseObject();
		/* initialize required objects */
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>(oDriverDetail.getoDriverLogDetail());
		/* getting on duty driving status id */
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		double totalAccountableMin = 0.00;
		double remainingBreakMinute = 0;
		double totalConsecutiveOnDutyMin = 0;
		double totalConsecutiveBreakMinutes =0;
		if (oDriverLogDetails != null
				&& oDriverLogDetails.size() > 0) {

			/* consolidating logs */
			List<DriverLog> logList = ConsolidatedDriverLog
					.consolidatedDriverLogList(oDriverLogDetails, true);

			/* Sorting logs in desc order */
			GenericMethods.sortRecords(logList);

			/*
			 * sum driving minutes back to the last 30 minute break, only for cycles 3 and 4
			 */
			if (oDriverDetail.getEldCyclesId() == 3
					|| oDriverDetail.getEldCyclesId() == 4) {
				
				totalConsecutiveOnDutyMin = USA_CONSECUTIVE_ONDUTY_HOURS * 60;
				for (DriverLog driverLog : logList) {
					
					// The break test runs before the next log is read, so a 30 minute non-driving
					// run stops the sum one log later than it formed.
					if(totalConsecutiveBreakMinutes >= 30) {
						break;
					}
					
					if (driverLog.getDriverStatusId() == onDutyDriving) {
						totalAccountableMin += driverLog.getTotalMinutes();
						totalConsecutiveBreakMinutes = 0;
					} else {
						totalConsecutiveBreakMinutes  += driverLog.getTotalMinutes();
					} 
				}
				// Remaining is set only while under the limit, so it is never negative. The branch
				// at 352 is never taken, and an over-limit driver gets 0 remaining with used equal
				// to the total driving.
				if (totalAccountableMin < totalConsecutiveOnDutyMin) {
					remainingBreakMinute = totalConsecutiveOnDutyMin
							- totalAccountableMin;
				}
			}
		}
		if (remainingBreakMinute < 0) {
			response.setBreakUsedMinutes(USA_CONSECUTIVE_ONDUTY_HOURS * 60);
			response.setBreakRemainingMinutes(0.0);
		} else {
			response.setBreakUsedMinutes(totalAccountableMin);
			response.setBreakRemainingMinutes(remainingBreakMinute);
		}
		return response;
	}
		
	/**
	 * This method will calculate remaining on duty time, remaining driving time
	 * and others
	 * 
	 * @param logList
	 *            logs details of driver
	 * @param offDutyNotInSleeperBerth
	 *            Off Duty Not In Sleeper Berth Driver Status ID
	 * @param offDutyInSleeperBerth
	 *            Off Duty In Sleeper Berth Driver Status ID
	 * @param onDutyDriving
	 *            On Duty Driving Driver Status ID
	 * @param onDutyNotDriving
	 *            On Duty Not Driving Driver Status ID
	 * @param is16HourExceptionEnabled
	 *            Enable/Disable 14/16 hour exception rule
	 * @param ShortHaulException
	 *            enable/disable Short Haul exception
	 * @return DailyShiftMinutes Object which contains driver time summary
	 */

	public static final DailyShiftMinutes calculateUSALeftMinutes(List<DriverLog> logList,
			int offDutyNotInSleeperBerth, int offDutyInSleeperBerth, int onDutyDriving,
			int onDutyNotDriving, boolean is16HourExceptionEnabled,
			boolean ShortHaulException) {
		
		// This method computes shift totals the same way as the rule checks below, without any
		// side effects on a DriverDetail.
		double Cycle1sleeperConsecOffDutyMin = 0;
		double Cycle2sleeperConsecOffDutyMin = 0;
		double Cycle1TotalOnDutyMin = 0;
		double Cycle1TotalDrivingMin = 0;
		double Cycle2TotalOnDutyMin = 0;
		double Cycle2TotalDrivingMin = 0;
		double Cycle1TotalShiftOffMin = 0;
		double Cycle1TotalShiftSleeperMin = 0;
		double Cycle2TotalShiftOffMin = 0;
		double Cycle2TotalShiftSleeperMin = 0;
		boolean Cycle1FirstSBFound = false;
		boolean Cycle1SecondSBFound = false;
		boolean firstIsSleeperBirth = false;
		int firstSBCount = 0;
		int SecondSbCount = 0;
		double SecondSBMinutes = 0;
		double FirstSBMinutes = 0;
		double Cycle1TotalAccountableOffMin = 0;
		double Cycle2TotalAccountableOffMin = 0;
		boolean includeSbMinstoShift = false;

		/* looping through all logs */
		for (DriverLog item : logList) {
			/* Checked off duty status */
			if (item.getDriverStatusId() == offDutyInSleeperBerth
					|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
				
				// A full consecutive break ends the shift. Its length overwrites, rather than adds
				// to, the shift off or sleeper total, and it is stored as FirstSBMinutes so the
				// final sum check leaves the totals unmerged.
				if (item.getTotalMinutes() >= (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)) {
					if(item.getDriverStatusId() == offDutyInSleeperBerth){
						Cycle1TotalShiftSleeperMin = item.getTotalMinutes();
					}else{
						Cycle1TotalShiftOffMin = item.getTotalMinutes();
					}
					FirstSBMinutes = item.getTotalMinutes();
					break;
				} else if (item.getTotalMinutes() >= (2* 60) ) {

					// adding sleeper sleeper-break consecutive minutes
					if (item.getTotalMinutes() >= (2 * 60)
							&& item.getTotalMinutes() < (7 * 60)) {
						
						if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
							Cycle2sleeperConsecOffDutyMin = Cycle2sleeperConsecOffDutyMin
									+ item.getTotalMinutes();
							if(item.getDriverStatusId() == offDutyInSleeperBerth){
								Cycle2TotalShiftSleeperMin += item.getTotalMinutes();
							}else{
								Cycle2TotalShiftOffMin += item.getTotalMinutes();
							}
						} else {
							Cycle1sleeperConsecOffDutyMin = Cycle1sleeperConsecOffDutyMin
									+ item.getTotalMinutes();
							if(item.getDriverStatusId() == offDutyInSleeperBerth){
								Cycle1TotalShiftSleeperMin += item.getTotalMinutes();
							}else{
								Cycle1TotalShiftOffMin += item.getTotalMinutes();
							}
							SecondSbCount++;
						}
					}
					
					// off duty (not in sleeper berth) of 7 hours or more is counted as accountable minutes
					if(item.getDriverStatusId() == offDutyNotInSleeperBerth
							&& item.getTotalMinutes() >= (7 * 60) ){
						if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
							Cycle2TotalAccountableOffMin += item.getTotalMinutes();
							Cycle2TotalShiftOffMin += item.getTotalMinutes();
						}else{
							Cycle1TotalAccountableOffMin += item.getTotalMinutes();
							Cycle1TotalShiftOffMin += item.getTotalMinutes();
							includeSbMinstoShift = true;
						}
					}

					// adding sleeper-berth periods of 7 hours or more and counting them
					if (item.getTotalMinutes() >= (7 * 60)
							&& item.getDriverStatusId() == offDutyInSleeperBerth) {
						if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
							Cycle2sleeperConsecOffDutyMin += item.getTotalMinutes();
						} else {
							Cycle1sleeperConsecOffDutyMin += item.getTotalMinutes();
							firstSBCount++;
						}
					}
				} else {
					// adding off duty minutes before or after sleeper birth
					if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
						Cycle2TotalAccountableOffMin += item.getTotalMinutes();
						if(item.getDriverStatusId() == offDutyInSleeperBerth){
							Cycle2TotalShiftSleeperMin += item.getTotalMinutes();
						}else{
							Cycle2TotalShiftOffMin += item.getTotalMinutes();
						}
					} else {
						Cycle1TotalAccountableOffMin += item.getTotalMinutes();
						if(item.getDriverStatusId() == offDutyInSleeperBerth){
							Cycle1TotalShiftSleeperMin += item.getTotalMinutes();
						}else{
							Cycle1TotalShiftOffMin += item.getTotalMinutes();
						}
					}
				}
			} else {
				//this block will add driving and on duty minutes only
				if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
					Cycle2sleeperConsecOffDutyMin = 0;
					if (item.getDriverStatusId() == onDutyDriving) {
						Cycle2TotalDrivingMin += item.getTotalMinutes();
					}

					if (item.getDriverStatusId() == onDutyNotDriving) {
						Cycle2TotalOnDutyMin += item.getTotalMinutes();
					}
				} else {
					Cycle1sleeperConsecOffDutyMin = 0;
					if (item.getDriverStatusId() == onDutyDriving) {
						Cycle1TotalDrivingMin += item.getTotalMinutes();
					}

					if (item.getDriverStatusId() == onDutyNotDriving) {
						Cycle1TotalOnDutyMin += item.getTotalMinutes();
					}
				}
			}
			
			// When a pair is already found, a second 7 hour period in the older stretch leaves the
			// current pairing in place. A 2 to under 7 hour period instead folds the Cycle2 totals
			// into Cycle1, becomes the new short half, and clears Cycle2 for the next stretch.
			if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
				if(Cycle2sleeperConsecOffDutyMin >= (USA_MIN_SLEEPER_BERTH_HOURS * 60)) {
					firstIsSleeperBirth = false;
				}else if (Cycle2sleeperConsecOffDutyMin >= (USA_MIN_OFF_DUTY_HOURS * 60)) {
					Cycle1TotalAccountableOffMin += SecondSBMinutes;
					Cycle1TotalAccountableOffMin += Cycle2TotalAccountableOffMin;
					Cycle1TotalOnDutyMin += Cycle2TotalOnDutyMin;
					Cycle1TotalDrivingMin += Cycle2TotalDrivingMin;
					Cycle1TotalShiftSleeperMin += Cycle2TotalShiftSleeperMin;
					Cycle1TotalShiftOffMin += Cycle2TotalShiftOffMin;
					
					SecondSBMinutes = Cycle2sleeperConsecOffDutyMin;

					Cycle2TotalShiftOffMin = 0;
					Cycle2TotalShiftSleeperMin = 0;
					Cycle2TotalDrivingMin = 0;
					Cycle2TotalOnDutyMin = 0;
					Cycle2TotalAccountableOffMin = 0;
				}
			}else{
				// 420 minutes is 7 hours, the long half threshold, matching
				// USA_MIN_SLEEPER_BERTH_HOURS times 60.
				if ((Cycle1sleeperConsecOffDutyMin >= 420)) {
					Cycle1FirstSBFound = true;
					
					//if 2 sleeper-birth found , if yes then set first as off duty-status
					if(firstSBCount > 1){
						Cycle1SecondSBFound = true;
						//assume that first is not sleeper-birth due to 2 or more sleeper-birh present
						firstIsSleeperBirth = false;
						SecondSBMinutes = Cycle1sleeperConsecOffDutyMin;
					} else { 
						//if off Duty Break minutes >= 7 hr
						FirstSBMinutes = Cycle1sleeperConsecOffDutyMin;
					}
				} else if (Cycle1sleeperConsecOffDutyMin >= (USA_MIN_OFF_DUTY_HOURS * 60)) {
					Cycle1SecondSBFound = true;
					// with more than one 2 hour break, the earlier one counts as accountable minutes
					if(SecondSbCount > 1){
						Cycle1TotalAccountableOffMin += SecondSBMinutes;
					}
					SecondSBMinutes = Cycle1sleeperConsecOffDutyMin;
				}
							
				// After a 7 hour or longer off duty period outside the sleeper, any later
				// qualifying off duty run is added to window time and the pair flags reset, so
				// that period never anchors a split.
				if(includeSbMinstoShift && Cycle1sleeperConsecOffDutyMin >= (USA_MIN_OFF_DUTY_HOURS * 60)){
					Cycle1TotalAccountableOffMin = Cycle1TotalAccountableOffMin
							+ FirstSBMinutes + SecondSBMinutes;
					Cycle1FirstSBFound = false;
					Cycle1SecondSBFound = false;
					includeSbMinstoShift = false;
					FirstSBMinutes = 0;
					SecondSBMinutes = 0;
				}
				
				// If the pair found sums to under the 10 hour minimum and the first half was not
				// yet settled as the sleeper period, the short half is charged to the window. The
				// long half then stays as the sole anchor. For example, 7 h plus 2 h is 540
				// minutes, below 600.
				if (Cycle1SecondSBFound && Cycle1FirstSBFound
						&& !firstIsSleeperBirth
						&& (FirstSBMinutes + SecondSBMinutes) < (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)) {
					Cycle1TotalAccountableOffMin += SecondSBMinutes;
					Cycle1SecondSBFound = false;
					SecondSBMinutes = 0;
					firstIsSleeperBirth = true;
				}	
			}
			// only the 7 hour period found so far
			if(!Cycle1SecondSBFound && Cycle1FirstSBFound && !firstIsSleeperBirth){
				firstIsSleeperBirth = true;
			}
			
			// The loop stops only once both halves are found and the first is not marked as the
			// sleeper period, which is the state left by a second long half or by firstSBCount
			// above 1.
			if (Cycle1FirstSBFound && Cycle1SecondSBFound && !firstIsSleeperBirth) {
				break;
			}
		}
		// When the halves sum to less than the full consecutive minimum, they do not restart the
		// shift. Both halves and all Cycle2 totals join the current shift. With a 10 hour single
		// break, FirstSBMinutes alone is 600 or more, so nothing merges.
		if ((FirstSBMinutes + SecondSBMinutes) < (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)) {
			
			Cycle1TotalAccountableOffMin = Cycle1TotalAccountableOffMin + FirstSBMinutes + SecondSBMinutes;
			Cycle1TotalAccountableOffMin += Cycle2TotalAccountableOffMin;
			Cycle1TotalOnDutyMin += Cycle2TotalOnDutyMin;
			Cycle1TotalDrivingMin += Cycle2TotalDrivingMin;
			Cycle1TotalShiftSleeperMin += Cycle2TotalShiftSleeperMin;
			Cycle1TotalShiftOffMin += Cycle2TotalShiftOffMin;
		}
		
		// Both exceptions extend their limits by a fixed 2 hours. For example, 11 h becomes 13 h,
		// or 780 minutes. The driving limit grows only with the 16 hour exception, while on duty
		// and the window grow with either exception.
		double maxDrivingMinutes = is16HourExceptionEnabled ? (USA_MAX_DRIVING_HOURS + 2) * 60
				: USA_MAX_DRIVING_HOURS * 60;
		
		// maximum on duty minutes in one shift
		double maxOnDutyMinutes = (is16HourExceptionEnabled || ShortHaulException) ? (USA_MAX_ONDUTY_HOURS + 2) * 60 : USA_MAX_ONDUTY_HOURS * 60;

		// 14 hours in one shift
		double maxShiftMinutes = is16HourExceptionEnabled || ShortHaulException ? (USA_MAX_DRIVING_WINDOW_HOURS + 2) * 60
				: USA_MAX_DRIVING_WINDOW_HOURS * 60;

		double leftDrivingMinutes = maxDrivingMinutes - Cycle1TotalDrivingMin;
		double leftOnDutyMinutes = maxOnDutyMinutes - Cycle1TotalOnDutyMin;
		// Window usage counts on duty, driving and accountable off duty minutes together. Off duty
		// time qualifying as a split half is left out unless it was merged above.
		double usedShiftMinutes = Cycle1TotalOnDutyMin + Cycle1TotalDrivingMin
				+ Cycle1TotalAccountableOffMin;
		double leftShiftMinutes = maxShiftMinutes - usedShiftMinutes;

		// Each remaining value is floored at zero before the values are chained.
		leftShiftMinutes = leftShiftMinutes < 0 ? 0 : leftShiftMinutes;
		leftDrivingMinutes = leftDrivingMinutes < 0 ? 0 : leftDrivingMinutes;
		leftOnDutyMinutes = leftOnDutyMinutes < 0 ? 0 : leftOnDutyMinutes;

		// Remaining on duty can never exceed the remaining window, and remaining driving can never
		// exceed remaining on duty. For example, window 30, on duty 100 and driving 200 all become
		// 30.
		leftOnDutyMinutes = (leftShiftMinutes < leftOnDutyMinutes) ? leftShiftMinutes
				: leftOnDutyMinutes;
		leftDrivingMinutes = (leftOnDutyMinutes < leftDrivingMinutes) ? leftOnDutyMinutes
				: leftDrivingMinutes;

		DailyShiftMinutes oDailyShiftMinutes = new DailyShiftMinutes(
				Cycle1TotalOnDutyMin, leftOnDutyMinutes, usedShiftMinutes, leftShiftMinutes,
				Cycle1TotalDrivingMin, leftDrivingMinutes, Cycle1TotalShiftOffMin, Cycle1TotalShiftSleeperMin);
		return oDailyShiftMinutes;
	}
	
	/**
	 * Rule 2 - A driver may drive at most 11 hours in a shift (13 hours with the 16 hour exception)
	 * 
	 * @param oDriverDetail
	 *            the DriverDetail object with information from API
	 * @return true if violation is found otherwise false
	 */

	public static final boolean usaMaxDrivingRuleInShift(
			final DriverDetail oDriverDetail) {

		/* initialize required objects */
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		/* cloning driver logs list */
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		/* getting off duty not in sleeperberth status id */
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		/* getting off duty in sleeperberth status id */
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		/* getting on duty not driving status id */
		int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
		/* getting on duty driving status id */
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		/* getting current UTC date */
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		
		int count = 0;
		double totalConsecOffMin = 0;
		double Cycle1sleeperConsecOffDutyMin = 0;
		double Cycle2sleeperConsecOffDutyMin = 0;
		double Cycle1TotalOnDutyMin = 0;
		double Cycle1TotalDrivingMin = 0;
		double Cycle2TotalOnDutyMin = 0;
		double Cycle2TotalDrivingMin = 0;
		double Cycle1TotalShiftOffMin = 0;
		double Cycle1TotalShiftSleeperMin = 0;
		double Cycle2TotalShiftOffMin = 0;
		double Cycle2TotalShiftSleeperMin = 0;
		boolean Cycle1FirstSBFound = false;
		boolean Cycle1SecondSBFound = false;
		boolean firstIsSleeperBirth = false;
		int firstSBCount = 0;
		int SecondSbCount = 0;
		double SecondSBMinutes = 0;
		double FirstSBMinutes = 0;
		double Cycle1TotalAccountableMin = 0;
		double Cycle2TotalAccountableMin = 0;
		boolean includeSbMinstoShift = false;
		boolean is16HourExceptionEnabled = oDriverDetail.isIs16HourExceptionEnabled();
		boolean isShortHaulExceptionEnabled = oDriverDetail.isShortHaulExceptionEnabled();
		boolean isViolation = false;
			
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {

			/* consolidating logs */
			List<DriverLog> logList = UsaRulesFilterByVersion.ConsolidateDriverLog(
					oDriverLogDetails, oDriverDetail.getRuleVersion());
			/* Sorting logs in desc order */
			GenericMethods.sortRecords(logList);
			// Logs are sorted newest first, so this takes the driver id from the oldest log. Every
			// log is taken to belong to the same driver.
			long driverId = logList.get(logList.size() - 1).getDriverId();

			/* looping through all logs */
			for (DriverLog item : logList) {
				count++;
				/* Checked off duty status */
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {

					if (item.getTotalMinutes() >= (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)) {
						if(item.getDriverStatusId() == offDutyInSleeperBerth){
							Cycle1TotalShiftSleeperMin = item.getTotalMinutes();
						}else{
							Cycle1TotalShiftOffMin = item.getTotalMinutes();
						}
						FirstSBMinutes = item.getTotalMinutes();
						isViolation =  false;
						break;
					} else if (item.getTotalMinutes() >= (2* 60) ) {

						// adding sleeper sleeper-break consecutive minutes
						if (item.getTotalMinutes() >= (2 * 60)
								&& item.getTotalMinutes() < (7 * 60)) {
							
							if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
								Cycle2sleeperConsecOffDutyMin = Cycle2sleeperConsecOffDutyMin
										+ item.getTotalMinutes();
								if(item.getDriverStatusId() == offDutyInSleeperBerth){
									Cycle2TotalShiftSleeperMin += item.getTotalMinutes();
								}else{
									Cycle2TotalShiftOffMin += item.getTotalMinutes();
								}
							} else {
								Cycle1sleeperConsecOffDutyMin = Cycle1sleeperConsecOffDutyMin
										+ item.getTotalMinutes();
								if(item.getDriverStatusId() == offDutyInSleeperBerth){
									Cycle1TotalShiftSleeperMin += item.getTotalMinutes();
								}else{
									Cycle1TotalShiftOffMin += item.getTotalMinutes();
								}
								SecondSbCount++;
							}
						}
						
						// off duty (not in sleeper berth) of 7 hours or more is counted as accountable minutes
						if(item.getDriverStatusId() == offDutyNotInSleeperBerth
								&& item.getTotalMinutes() >= (7 * 60) ){
							if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
								Cycle2TotalAccountableMin += item.getTotalMinutes();
								Cycle2TotalShiftOffMin += item.getTotalMinutes();
							}else{
								Cycle1TotalAccountableMin += item.getTotalMinutes();
								Cycle1TotalShiftOffMin += item.getTotalMinutes();
								includeSbMinstoShift = true;
							}
						}

						// adding sleeper-berth periods of 7 hours or more and counting them
						if (item.getTotalMinutes() >= (7 * 60)
								&& item.getDriverStatusId() == offDutyInSleeperBerth) {
							if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
								Cycle2sleeperConsecOffDutyMin = Cycle2sleeperConsecOffDutyMin
										+ item.getTotalMinutes();
							} else {
								Cycle1sleeperConsecOffDutyMin = Cycle1sleeperConsecOffDutyMin
										+ item.getTotalMinutes();
								firstSBCount++;
							}
						}
					} else {
						// adding off duty minutes before or after sleeper birth
						if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
							Cycle2TotalAccountableMin += item.getTotalMinutes();
							if(item.getDriverStatusId() == offDutyInSleeperBerth){
								Cycle2TotalShiftSleeperMin += item.getTotalMinutes();
							}else{
								Cycle2TotalShiftOffMin += item.getTotalMinutes();
							}
						} else {
							Cycle1TotalAccountableMin += item.getTotalMinutes();
							if(item.getDriverStatusId() == offDutyInSleeperBerth){
								Cycle1TotalShiftSleeperMin += item.getTotalMinutes();
							}else{
								Cycle1TotalShiftOffMin += item.getTotalMinutes();
							}
						}
					}
				} else {
					//this block will add driving and on duty minutes only
					if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
						Cycle2sleeperConsecOffDutyMin = 0;
						if (item.getDriverStatusId() == onDutyDriving) {
							Cycle2TotalDrivingMin += item.getTotalMinutes();
						}

						if (item.getDriverStatusId() == onDutyNotDriving) {
							Cycle2TotalOnDutyMin += item.getTotalMinutes();
						}
					} else {
						Cycle1sleeperConsecOffDutyMin = 0;
						if (item.getDriverStatusId() == onDutyDriving) {
							Cycle1TotalDrivingMin += item.getTotalMinutes();
						}

						if (item.getDriverStatusId() == onDutyNotDriving) {
							Cycle1TotalOnDutyMin += item.getTotalMinutes();
						}
					}
				}
				
				if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
					if(Cycle2sleeperConsecOffDutyMin >= (USA_MIN_SLEEPER_BERTH_HOURS * 60)) {
						firstIsSleeperBirth = false;
					}else if (Cycle2sleeperConsecOffDutyMin >= (USA_MIN_OFF_DUTY_HOURS * 60)) {
						Cycle1TotalAccountableMin += SecondSBMinutes;
						Cycle1TotalAccountableMin += Cycle2TotalAccountableMin;
						Cycle1TotalOnDutyMin += Cycle2TotalOnDutyMin;
						Cycle1TotalDrivingMin += Cycle2TotalDrivingMin;
						Cycle1TotalShiftSleeperMin += Cycle2TotalShiftSleeperMin;
						Cycle1TotalShiftOffMin += Cycle2TotalShiftOffMin;
						
						SecondSBMinutes = Cycle2sleeperConsecOffDutyMin;

						Cycle2TotalShiftOffMin = 0;
						Cycle2TotalShiftSleeperMin = 0;
						Cycle2TotalDrivingMin = 0;
						Cycle2TotalOnDutyMin = 0;
						Cycle2TotalAccountableMin = 0;
					}
				}else{
					if ((Cycle1sleeperConsecOffDutyMin >= 420)) {
						Cycle1FirstSBFound = true;
						
						//if 2 sleeper-birth found , if yes then set first as off duty-status
						if(firstSBCount > 1){
							Cycle1SecondSBFound = true;
							//assume that first is not sleeper-birth due to 2 or more sleeper-birh present
							firstIsSleeperBirth = false;
							SecondSBMinutes = Cycle1sleeperConsecOffDutyMin;
						} else { 
							//if off Duty Break minutes >= 7 hr
							FirstSBMinutes = Cycle1sleeperConsecOffDutyMin;
						}
					} else if (Cycle1sleeperConsecOffDutyMin >= (USA_MIN_OFF_DUTY_HOURS * 60)) {
						Cycle1SecondSBFound = true;
						// with more than one 2 hour break, the earlier one counts as accountable minutes
						if(SecondSbCount > 1){
							Cycle1TotalAccountableMin += SecondSBMinutes;
						}
						SecondSBMinutes = Cycle1sleeperConsecOffDutyMin;
					}
								
					if(includeSbMinstoShift && Cycle1sleeperConsecOffDutyMin >= (USA_MIN_OFF_DUTY_HOURS * 60)){
						Cycle1TotalAccountableMin = Cycle1TotalAccountableMin
								+ FirstSBMinutes + SecondSBMinutes;
						Cycle1FirstSBFound = false;
						Cycle1SecondSBFound = false;
						includeSbMinstoShift = false;
						FirstSBMinutes = 0;
						SecondSBMinutes = 0;
					}
					
					if (Cycle1SecondSBFound && Cycle1FirstSBFound
							&& !firstIsSleeperBirth
							&& (FirstSBMinutes + SecondSBMinutes) < (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)) {
						Cycle1TotalAccountableMin += SecondSBMinutes;
						Cycle1SecondSBFound = false;
						SecondSBMinutes = 0;
						firstIsSleeperBirth = true;
					}	
				}
				// only the 7 hour period found so far
				if(!Cycle1SecondSBFound && Cycle1FirstSBFound && !firstIsSleeperBirth){
					firstIsSleeperBirth = true;
				}
				
				if (Cycle1FirstSBFound && Cycle1SecondSBFound && !firstIsSleeperBirth) {
					break;
				}
			}
			if ((FirstSBMinutes + SecondSBMinutes) < (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)) {
				
				Cycle1TotalAccountableMin = Cycle1TotalAccountableMin + FirstSBMinutes + SecondSBMinutes;
				Cycle1TotalAccountableMin += Cycle2TotalAccountableMin;
				Cycle1TotalOnDutyMin += Cycle2TotalOnDutyMin;
				Cycle1TotalDrivingMin += Cycle2TotalDrivingMin;
				Cycle1TotalShiftSleeperMin += Cycle2TotalShiftSleeperMin;
				Cycle1TotalShiftOffMin += Cycle2TotalShiftOffMin;
			}	

			/*
			 * check if the maximum driving minutes of the shift are exceeded
			 */
			double maxDrivingMinutes = is16HourExceptionEnabled ? (USA_MAX_DRIVING_HOURS + 2) * 60
					: USA_MAX_DRIVING_HOURS * 60;
			
			// A violation does not return early. Notification flags and the database update still
			// run, and true is returned at the end.
			if (Cycle1TotalDrivingMin > maxDrivingMinutes) {
				if(is16HourExceptionEnabled){
					oDriverDetail.setViolationNotificationType(DRIVING_EXTENDED_VIOLATION_NOTIFICATION_TYPE_ID +",");
				}else{
					oDriverDetail.setViolationNotificationType(DRIVING_VIOLATION_NOTIFICATION_TYPE_ID +",");
				}
				isViolation = true;
			}
			
			/*
			 * check if driving left time to next violation and add or change in
			 * notification priority list for calculating in schedular to send 
			 * notification to driver	 
			 */
			double leftMinutes = maxDrivingMinutes
					- Cycle1TotalDrivingMin;
			// The driving notification uses the smaller of remaining driving and remaining window,
			// so a driver with driving time left is still warned as the window closes. For
			// example, 300 driving left with 60 window left gives 60.
			double maxShiftMinutes = is16HourExceptionEnabled || isShortHaulExceptionEnabled ? (USA_MAX_DRIVING_WINDOW_HOURS + 2) * 60
					: USA_MAX_DRIVING_WINDOW_HOURS * 60;
			double totalAccountableMin = Cycle1TotalOnDutyMin + Cycle1TotalDrivingMin + Cycle1TotalAccountableMin;
			double leftShiftMinutes  = maxShiftMinutes - totalAccountableMin; 
			leftMinutes = leftShiftMinutes < leftMinutes ? leftShiftMinutes : leftMinutes ;
			
			/* check conditions of notifications */
			oDriverDetail
					.setEnableHalfDrivingTimeLeft(ENABLE_DRIVING_HALF_TIMELEFT_NOTIFICATION ? GenericMethods
							.isNotificationToSend(leftMinutes,
									(maxDrivingMinutes / 2),
									RULESAPI_HIT_INTERVAL) : false);
			
			oDriverDetail.setSend2ndNotification(ENABLE_2ND_NOTIFICATION ? GenericMethods.isNotificationToSend(leftMinutes,SECOND_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL): false);
			oDriverDetail.setSend3rdNotification(ENABLE_3RD_NOTIFICATION ? GenericMethods.isNotificationToSend(leftMinutes,THIRD_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL): false);
			oDriverDetail.setSend4thNotification(ENABLE_4TH_NOTIFICATION ? GenericMethods.isNotificationToSend(leftMinutes,FOURTH_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL): false);
			oDriverDetail.setSend5thNotification(ENABLE_5TH_NOTIFICATION ?GenericMethods.isNotificationToSend(leftMinutes,FIFTH_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL): false);
			
			/* update left time in database */
			if (oDriverDetail.isEnableHalfDrivingTimeLeft()
					|| oDriverDetail.isSend2ndNotification()
					|| oDriverDetail.isSend3rdNotification()
					|| oDriverDetail.isSend4thNotification()
					|| oDriverDetail.isSend5thNotification()) {
				GenericMethods.updateNotificationStatus(oDriverDetail,
						driverId, currentUTCDate, leftMinutes, "USA",NotificationTypes.USA_DRIVING_NOTIFICATION);
			}
			
			if(isViolation){
				return true;
			}
		}
		return false;
	}

	/**
	 * Rule 3 - Driver can be "ON Duty" (not driving) for 14 hours in one shift (16 hours with the
	 * 16 hour or short haul exception)
	 * 
	 * @param oDriverDetail
	 *            the DriverDetail object with information from API
	 * @return true if violation is found otherwise false
	 */
	public static boolean usaMaxOnDutyRuleInShift(DriverDetail oDriverDetail) {

		/* initialize required objects */
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		/* cloning driver logs list */
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		/* getting off duty not in sleeperberth status id */
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		/* getting off duty in sleeperberth status id */
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		/* getting on duty not driving status id */
		int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
		/* getting on duty driving status id */
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		/* getting current UTC date */
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();

		double Cycle1sleeperConsecOffDutyMin = 0;
		double Cycle2sleeperConsecOffDutyMin = 0;
		double Cycle1TotalOnDutyMin = 0;
		double Cycle1TotalDrivingMin = 0;
		double Cycle2TotalOnDutyMin = 0;
		double Cycle2TotalDrivingMin = 0;
		double Cycle1TotalShiftOffMin = 0;
		double Cycle1TotalShiftSleeperMin = 0;
		double Cycle2TotalShiftOffMin = 0;
		double Cycle2TotalShiftSleeperMin = 0;
		boolean Cycle1FirstSBFound = false;
		boolean Cycle1SecondSBFound = false;
		boolean firstIsSleeperBirth = false;
		int firstSBCount = 0;
		int SecondSbCount = 0;
		double SecondSBMinutes = 0;
		double FirstSBMinutes = 0;
		double Cycle1TotalAccountableMin = 0;
		double Cycle2TotalAccountableMin = 0;
		boolean includeSbMinstoShift = false;
		boolean is16HourExceptionEnabled = oDriverDetail.isIs16HourExceptionEnabled();
		boolean ShortHaulExceptionEnabled = oDriverDetail.isShortHaulExceptionEnabled();
		boolean isViolation = false;
		
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
	
			/* consolidating logs */
			List<DriverLog> logList = UsaRulesFilterByVersion.ConsolidateDriverLog(
					oDriverLogDetails, oDriverDetail.getRuleVersion());
			/*Sorting logs in desc order*/
			GenericMethods.sortRecords(logList);
			// As in the driving rule, the id comes from the oldest log after the newest first
			// sort.
			long driverId = logList.get(logList.size() - 1).getDriverId();
			
			/* looping through all logs */
			for (DriverLog item : logList) {

				/*Checked off duty status */
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {

					if (item.getTotalMinutes() >= (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)) {
						if(item.getDriverStatusId() == offDutyInSleeperBerth){
							Cycle1TotalShiftSleeperMin = item.getTotalMinutes();
						}else{
							Cycle1TotalShiftOffMin = item.getTotalMinutes();
						}
						FirstSBMinutes = item.getTotalMinutes();
						isViolation =  false;
						break;
					} else if (item.getTotalMinutes() >= (2* 60) ) {

						// adding sleeper sleeper-break consecutive minutes
						if (item.getTotalMinutes() >= (2 * 60)
								&& item.getTotalMinutes() < (7 * 60)) {
							
							if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
								Cycle2sleeperConsecOffDutyMin = Cycle2sleeperConsecOffDutyMin
										+ item.getTotalMinutes();
								if(item.getDriverStatusId() == offDutyInSleeperBerth){
									Cycle2TotalShiftSleeperMin += item.getTotalMinutes();
								}else{
									Cycle2TotalShiftOffMin += item.getTotalMinutes();
								}
							} else {
								Cycle1sleeperConsecOffDutyMin = Cycle1sleeperConsecOffDutyMin
										+ item.getTotalMinutes();
								if(item.getDriverStatusId() == offDutyInSleeperBerth){
									Cycle1TotalShiftSleeperMin += item.getTotalMinutes();
								}else{
									Cycle1TotalShiftOffMin += item.getTotalMinutes();
								}
								SecondSbCount++;
							}
						}
						
						// off duty (not in sleeper berth) of 7 hours or more is counted as accountable minutes
						if(item.getDriverStatusId() == offDutyNotInSleeperBerth
								&& item.getTotalMinutes() >= (7 * 60) ){
							if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
								Cycle2TotalAccountableMin += item.getTotalMinutes();
								Cycle2TotalShiftOffMin += item.getTotalMinutes();
							}else{
								Cycle1TotalAccountableMin += item.getTotalMinutes();
								Cycle1TotalShiftOffMin += item.getTotalMinutes();
								includeSbMinstoShift = true;
							}
						}

						// adding sleeper-berth periods of 7 hours or more and counting them
						if (item.getTotalMinutes() >= (7 * 60)
								&& item.getDriverStatusId() == offDutyInSleeperBerth) {
							if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
								Cycle2sleeperConsecOffDutyMin = Cycle2sleeperConsecOffDutyMin
										+ item.getTotalMinutes();
							} else {
								Cycle1sleeperConsecOffDutyMin = Cycle1sleeperConsecOffDutyMin
										+ item.getTotalMinutes();
								firstSBCount++;
							}
						}
					} else {
						// adding off duty minutes before or after sleeper birth
						if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
							Cycle2TotalAccountableMin += item.getTotalMinutes();
							if(item.getDriverStatusId() == offDutyInSleeperBerth){
								Cycle2TotalShiftSleeperMin += item.getTotalMinutes();
							}else{
								Cycle2TotalShiftOffMin += item.getTotalMinutes();
							}
						} else {
							Cycle1TotalAccountableMin += item.getTotalMinutes();
							if(item.getDriverStatusId() == offDutyInSleeperBerth){
								Cycle1TotalShiftSleeperMin += item.getTotalMinutes();
							}else{
								Cycle1TotalShiftOffMin += item.getTotalMinutes();
							}
						}
					}
				} else {
					//this block will add driving and on duty minutes only
					if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
						Cycle2sleeperConsecOffDutyMin = 0;
						if (item.getDriverStatusId() == onDutyDriving) {
							Cycle2TotalDrivingMin += item.getTotalMinutes();
						}

						if (item.getDriverStatusId() == onDutyNotDriving) {
							Cycle2TotalOnDutyMin += item.getTotalMinutes();
						}
					} else {
						Cycle1sleeperConsecOffDutyMin = 0;
						if (item.getDriverStatusId() == onDutyDriving) {
							Cycle1TotalDrivingMin += item.getTotalMinutes();
						}

						if (item.getDriverStatusId() == onDutyNotDriving) {
							Cycle1TotalOnDutyMin += item.getTotalMinutes();
						}
					}
				}
				
				if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
					if(Cycle2sleeperConsecOffDutyMin >= (USA_MIN_SLEEPER_BERTH_HOURS * 60)) {
						firstIsSleeperBirth = false;
					}else if (Cycle2sleeperConsecOffDutyMin >= (USA_MIN_OFF_DUTY_HOURS * 60)) {
						Cycle1TotalAccountableMin += SecondSBMinutes;
						Cycle1TotalAccountableMin += Cycle2TotalAccountableMin;
						Cycle1TotalOnDutyMin += Cycle2TotalOnDutyMin;
						Cycle1TotalDrivingMin += Cycle2TotalDrivingMin;
						Cycle1TotalShiftSleeperMin += Cycle2TotalShiftSleeperMin;
						Cycle1TotalShiftOffMin += Cycle2TotalShiftOffMin;
						
						SecondSBMinutes = Cycle2sleeperConsecOffDutyMin;

						Cycle2TotalShiftOffMin = 0;
						Cycle2TotalShiftSleeperMin = 0;
						Cycle2TotalDrivingMin = 0;
						Cycle2TotalOnDutyMin = 0;
						Cycle2TotalAccountableMin = 0;
					}
				}else{
					if ((Cycle1sleeperConsecOffDutyMin >= 420)) {
						Cycle1FirstSBFound = true;
						
						//if 2 sleeper-birth found , if yes then set first as off duty-status
						if(firstSBCount > 1){
							Cycle1SecondSBFound = true;
							//assume that first is not sleeper-birth due to 2 or more sleeper-birh present
							firstIsSleeperBirth = false;
							SecondSBMinutes = Cycle1sleeperConsecOffDutyMin;
						} else { 
							//if off Duty Break minutes >= 7 hr
							FirstSBMinutes = Cycle1sleeperConsecOffDutyMin;
						}
					} else if (Cycle1sleeperConsecOffDutyMin >= (USA_MIN_OFF_DUTY_HOURS * 60)) {
						Cycle1SecondSBFound = true;
						// with more than one 2 hour break, the earlier one counts as accountable minutes
						if(SecondSbCount > 1){
							Cycle1TotalAccountableMin += SecondSBMinutes;
						}
						SecondSBMinutes = Cycle1sleeperConsecOffDutyMin;
					}
								
					if(includeSbMinstoShift && Cycle1sleeperConsecOffDutyMin >= (USA_MIN_OFF_DUTY_HOURS * 60)){
						Cycle1TotalAccountableMin = Cycle1TotalAccountableMin
								+ FirstSBMinutes + SecondSBMinutes;
						Cycle1FirstSBFound = false;
						Cycle1SecondSBFound = false;
						includeSbMinstoShift = false;
						FirstSBMinutes = 0;
						SecondSBMinutes = 0;
					}
					
					if (Cycle1SecondSBFound && Cycle1FirstSBFound
							&& !firstIsSleeperBirth
							&& (FirstSBMinutes + SecondSBMinutes) < (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)) {
						Cycle1TotalAccountableMin += SecondSBMinutes;
						Cycle1SecondSBFound = false;
						SecondSBMinutes = 0;
						firstIsSleeperBirth = true;
					}	
				}
				// only the 7 hour period found so far
				if(!Cycle1SecondSBFound && Cycle1FirstSBFound && !firstIsSleeperBirth){
					firstIsSleeperBirth = true;
				}
				
				if (Cycle1FirstSBFound && Cycle1SecondSBFound && !firstIsSleeperBirth) {
					break;
				}
			}
			if ((FirstSBMinutes + SecondSBMinutes) < (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)) {
				
				Cycle1TotalAccountableMin = Cycle1TotalAccountableMin + FirstSBMinutes + SecondSBMinutes;
				Cycle1TotalAccountableMin += Cycle2TotalAccountableMin;
				Cycle1TotalOnDutyMin += Cycle2TotalOnDutyMin;
				Cycle1TotalDrivingMin += Cycle2TotalDrivingMin;
				Cycle1TotalShiftSleeperMin += Cycle2TotalShiftSleeperMin;
				Cycle1TotalShiftOffMin += Cycle2TotalShiftOffMin;
			}
			/*
			 * check if on duty minutes crossed 14 hours (16 with exception)
			 */
			if (Cycle1TotalOnDutyMin > (!is16HourExceptionEnabled && !ShortHaulExceptionEnabled ? USA_MAX_ONDUTY_HOURS * 60
					: (USA_MAX_ONDUTY_HOURS + 2) * 60)) {
				
				if(!is16HourExceptionEnabled && !ShortHaulExceptionEnabled){
					oDriverDetail.setViolationNotificationType(ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID +",");
				}else{
					oDriverDetail.setViolationNotificationType(EXTENDED_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID +",");
				}
				isViolation =  true;
			}

			/* Updating remaining hours */
			double maxOnDutyMinutes = (!is16HourExceptionEnabled && !ShortHaulExceptionEnabled ? USA_MAX_ONDUTY_HOURS * 60
					: (USA_MAX_ONDUTY_HOURS + 2) * 60);
			double leftMinutes = maxOnDutyMinutes - Cycle1TotalOnDutyMin;
			double totalAccountableMin = Cycle1TotalOnDutyMin + Cycle1TotalDrivingMin + Cycle1TotalAccountableMin;
			
			/*
			 * check if on duty left half time left to next violation and add or change in
			 * notification priority list for calculating in schedular to send
			 * notification to driver
			 */
			oDriverDetail.setEnableHalfOnDutyTimeLeft(GenericMethods
					.isNotificationToSend(leftMinutes, (maxOnDutyMinutes / 2),
							RULESAPI_HIT_INTERVAL));
			
			/* check conditions of notifications */
			oDriverDetail.setSend2ndNotification(ENABLE_2ND_NOTIFICATION ? GenericMethods.isNotificationToSend(leftMinutes,SECOND_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL): false);
			oDriverDetail.setSend3rdNotification(ENABLE_3RD_NOTIFICATION ? GenericMethods.isNotificationToSend(leftMinutes,THIRD_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL): false);
			oDriverDetail.setSend4thNotification(ENABLE_4TH_NOTIFICATION ? GenericMethods.isNotificationToSend(leftMinutes,FOURTH_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL): false);
			oDriverDetail.setSend5thNotification(ENABLE_5TH_NOTIFICATION ?GenericMethods.isNotificationToSend(leftMinutes,FIFTH_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL): false);

			/* update left time in database */
			if (oDriverDetail.isEnableHalfOnDutyTimeLeft()
					|| oDriverDetail.isSend2ndNotification()
					|| oDriverDetail.isSend3rdNotification()
					|| oDriverDetail.isSend4thNotification()
					|| oDriverDetail.isSend5thNotification()) {
				GenericMethods.updateNotificationStatus(oDriverDetail,
						driverId, currentUTCDate, leftMinutes, "USA",NotificationTypes.USA_ONDUTY_NOTIFICATION);
			}
			
			if(isViolation){
				return true;
			}

		}
		return false;
	}
	
	/**
	 * This method sets the sleeper berth target, the used and remaining sleeper minutes, and the
	 * driving minutes counted before the split pairing was decided. It takes the current log as
	 * the sleeper period in progress.
	 */
	public static void UsedAndRemainingSleeperBirthTime(DriverDetail oDriverDetail){
		
		/* initialize required objects */
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		/* cloning driver logs list */
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		
		/* getting off duty not in sleeperberth status id */
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		/* getting off duty in sleeperberth status id */
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
	
		/* getting on duty driving status id */
		int onDutyDriving = oDriverDetail.getOnDutyDriving();

		/*Initialization of required parameters*/
		double totalDrivingMin = 0;
		double usedMinutes = 0;
		double remainingMinutes = 0;
		double SBMinutes = 0;
		
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {

			/* consolidating compulsory logs */
			List<DriverLog> logList = ConsolidatedDriverLog
					.consolidatedDriverLogListSevenByThree(oDriverLogDetails);

			/* Sorting logs in desc order */
			GenericMethods.sortRecords(logList);

			/* Removing current shift at zero index of arraylist */
			DriverLog currentSBLog = logList.get(0);
			// The newest log is the current period being measured. It is taken out so the loop
			// scans only earlier logs to decide which split pairing applies.
			logList.remove(0);

			/* looping through all logs */
			for (DriverLog item : logList) {
				// Once 11 or more hours of driving have accumulated before an earlier qualifying
				// break is found, the else branch below sizes the sleeper target from the current
				// log alone.
				if(totalDrivingMin < (USA_MAX_DRIVING_HOURS * 60))	{	
					/*Checking Off-duty status */
					if (item.getDriverStatusId() == offDutyInSleeperBerth
							|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
						/*Checking off-duty total minutes should be greater or equal to 2 hours */
						if (item.getTotalMinutes() >= (2 * 60)) {
							
							// An earlier break of 2 to under 3 hours pairs with an 8 hour target
							// for the current period, and 3 to under 7 hours pairs with a 7 hour
							// target. The used minutes are always the current log's length.
							if(item.getTotalMinutes() >= (2 * 60) &&
									item.getTotalMinutes() < (3 * 60)) {
								usedMinutes = currentSBLog.getTotalMinutes();
								SBMinutes = (8 * 60);
								if(SBMinutes > usedMinutes){
									remainingMinutes = SBMinutes - usedMinutes;
								}
								break;
							} else if (item.getTotalMinutes() >= (3 * 60) &&
									item.getTotalMinutes() < (7 * 60)) {
								usedMinutes = currentSBLog.getTotalMinutes();
								SBMinutes = (7 * 60);
								if(SBMinutes > usedMinutes){
									remainingMinutes = SBMinutes - usedMinutes;
								}
								break;
							} else if (item.getTotalMinutes() >= (7 * 60) &&
									item.getTotalMinutes() <= (8 * 60) 
									&& item.getDriverStatusId() == offDutyInSleeperBerth) {
								usedMinutes = currentSBLog.getTotalMinutes();
								SBMinutes = (3 * 60);
								if(SBMinutes > usedMinutes){
									remainingMinutes = SBMinutes - usedMinutes;
								}
								break;
							} else if (item.getTotalMinutes() >= (8 * 60) && 
									item.getDriverStatusId() == offDutyInSleeperBerth) {
								usedMinutes = currentSBLog.getTotalMinutes();
								SBMinutes = (2 * 60);
								if(SBMinutes > usedMinutes){
									remainingMinutes = SBMinutes - usedMinutes;
								}
								break;
							}
						} 
					/*Checking for on duty driving status*/
					} else if (item.getDriverStatusId() == onDutyDriving) {
						totalDrivingMin += item.getTotalMinutes();
					}
					/*checking off duty, off duty in sleeper berth Consecutive minutes >= 10 hrs*/
					if((currentSBLog.getDriverStatusId() == offDutyInSleeperBerth
							|| currentSBLog.getDriverStatusId() == offDutyNotInSleeperBerth)) {
						
						// A current off duty log already at the 10 hour minimum gets that minimum
						// as its target. The remaining time stays zero because used is not below
						// the target.
						if(currentSBLog.getTotalMinutes() >= (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60) 
								) {
							usedMinutes = currentSBLog.getTotalMinutes();
							SBMinutes = USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60;
							if(SBMinutes > usedMinutes){
								remainingMinutes = SBMinutes - usedMinutes;
							}
						}
					}
				}else {
					usedMinutes = currentSBLog.getTotalMinutes();
					// Each band includes its lower bound, so a current log of exactly 120, 180,
					// 420 or 480 minutes takes the next target.
					if(usedMinutes < (2 * 60)) {
						SBMinutes = (2 * 60);
						if(SBMinutes > usedMinutes){
							remainingMinutes = SBMinutes - usedMinutes;
						}
						break;
					}else if(usedMinutes >= (2 * 60) && usedMinutes < (3 * 60)) {
						SBMinutes = (3 * 60);
						if(SBMinutes > usedMinutes){
							remainingMinutes = SBMinutes - usedMinutes;
						}
						break;
					}else if(usedMinutes >= (3 * 60) && usedMinutes < (7 * 60)) {
						SBMinutes = (7 * 60);
						if(SBMinutes > usedMinutes){
							remainingMinutes = SBMinutes - usedMinutes;
						}
						break;
					}else if(usedMinutes >= (7 * 60) && usedMinutes < (8 * 60)) {
						SBMinutes = (8 * 60);
						if(SBMinutes > usedMinutes){
							remainingMinutes = SBMinutes - usedMinutes;
						}
						break;
					}else if(usedMinutes >= (8 * 60)) {
						SBMinutes = (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60);
						if(SBMinutes > usedMinutes){
							remainingMinutes = SBMinutes - usedMinutes;
						}
					}
					break;
				}
			}
		}
		// These four values are always written, even when the log list is empty, in which case
		// they are all zero.
		oDriverDetail.setSleeperBirthMinutes(SBMinutes);
		oDriverDetail.setSleeperRemainingMinutes(remainingMinutes);
		oDriverDetail.setSleeperUsedMinutes(usedMinutes);
		oDriverDetail.setDrivingUsedMinutes(totalDrivingMin);
	}
	
	/**
	 * Rule 4 - split sleeper berth: one period of 7 or more consecutive hours in the sleeper berth and
	 * 				another of 2 or more consecutive hours off duty; the driving window
	 * 				(14 hours, 16 with exception) and the on duty limit are checked for the shift
	 * 
	 * @param oDriverDetail
	 *            the DriverDetail object with information from API
	 * @return true if violation is found otherwise false
	 */
	public static final boolean usaSplitSleeperBerthRule(
			DriverDetail oDriverDetail) {

		/* initialize required objects */
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		/* cloning driver logs list */
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		/* getting off duty not in sleeperberth status id */
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		/* getting off duty in sleeperberth status id */
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		/* getting on duty not driving status id */
		int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
		/* getting on duty driving status id */
		int onDutyDriving = oDriverDetail.getOnDutyDriving();
		/* getting current UTC date */
		DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
		double totalConsecOffMin = 0;
		double Cycle1sleeperConsecOffDutyMin = 0;
		double Cycle2sleeperConsecOffDutyMin = 0;
		double Cycle1TotalOnDutyMin = 0;
		double Cycle1TotalDrivingMin = 0;
		double Cycle2TotalOnDutyMin = 0;
		double Cycle2TotalDrivingMin = 0;
		double Cycle1TotalShiftOffMin = 0;
		double Cycle1TotalShiftSleeperMin = 0;
		double Cycle2TotalShiftOffMin = 0;
		double Cycle2TotalShiftSleeperMin = 0;
		boolean Cycle1FirstSBFound = false;
		boolean Cycle1SecondSBFound = false;
		boolean firstIsSleeperBirth = false;
		int firstSBCount = 0;
		int SecondSbCount = 0;
		double SecondSBMinutes = 0;
		double FirstSBMinutes = 0;
		double Cycle1TotalAccountableMin = 0;
		double Cycle2TotalAccountableMin = 0;
		boolean includeSbMinstoShift = false;
		boolean is16HourExceptionEnabled = oDriverDetail.isIs16HourExceptionEnabled();
		boolean shortHaulExceptionEnabled = oDriverDetail.isShortHaulExceptionEnabled();
		boolean isViolation = false;
		
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {

			/* consolidating logs */
			List<DriverLog> logList = UsaRulesFilterByVersion.ConsolidateDriverLog(
					oDriverLogDetails, oDriverDetail.getRuleVersion());
			
			/*Sorting logs in desc order*/
			GenericMethods.sortRecords(logList);
			long driverId = logList.get(logList.size() - 1).getDriverId();

			/* looping through all logs */
			for (DriverLog item : logList) {

				/*Checked off duty status */
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {

					if (item.getTotalMinutes() >= (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)) {
						if(item.getDriverStatusId() == offDutyInSleeperBerth){
							Cycle1TotalShiftSleeperMin = item.getTotalMinutes();
						}else{
							Cycle1TotalShiftOffMin = item.getTotalMinutes();
						}
						FirstSBMinutes = item.getTotalMinutes();
						isViolation =  false;
						break;
					} else if (item.getTotalMinutes() >= (2* 60) ) {

						// adding sleeper sleeper-break consecutive minutes
						if (item.getTotalMinutes() >= (2 * 60)
								&& item.getTotalMinutes() < (7 * 60)) {
							
							if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
								Cycle2sleeperConsecOffDutyMin = Cycle2sleeperConsecOffDutyMin
										+ item.getTotalMinutes();
								if(item.getDriverStatusId() == offDutyInSleeperBerth){
									Cycle2TotalShiftSleeperMin += item.getTotalMinutes();
								}else{
									Cycle2TotalShiftOffMin += item.getTotalMinutes();
								}
							} else {
								Cycle1sleeperConsecOffDutyMin = Cycle1sleeperConsecOffDutyMin
										+ item.getTotalMinutes();
								if(item.getDriverStatusId() == offDutyInSleeperBerth){
									Cycle1TotalShiftSleeperMin += item.getTotalMinutes();
								}else{
									Cycle1TotalShiftOffMin += item.getTotalMinutes();
								}
								SecondSbCount++;
							}
						}
						
						// off duty (not in sleeper berth) of 7 hours or more is counted as accountable minutes
						if(item.getDriverStatusId() == offDutyNotInSleeperBerth
								&& item.getTotalMinutes() >= (7 * 60) ){
							if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
								Cycle2TotalAccountableMin += item.getTotalMinutes();
								Cycle2TotalShiftOffMin += item.getTotalMinutes();
							}else{
								Cycle1TotalAccountableMin += item.getTotalMinutes();
								Cycle1TotalShiftOffMin += item.getTotalMinutes();
								includeSbMinstoShift = true;
							}
						}

						// adding sleeper-berth periods of 7 hours or more and counting them
						if (item.getTotalMinutes() >= (7 * 60)
								&& item.getDriverStatusId() == offDutyInSleeperBerth) {
							if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
								Cycle2sleeperConsecOffDutyMin = Cycle2sleeperConsecOffDutyMin
										+ item.getTotalMinutes();
							} else {
								Cycle1sleeperConsecOffDutyMin = Cycle1sleeperConsecOffDutyMin
										+ item.getTotalMinutes();
								firstSBCount++;
							}
						}
					} else {
						// adding off duty minutes before or after sleeper birth
						if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
							Cycle2TotalAccountableMin += item.getTotalMinutes();
							if(item.getDriverStatusId() == offDutyInSleeperBerth){
								Cycle2TotalShiftSleeperMin += item.getTotalMinutes();
							}else{
								Cycle2TotalShiftOffMin += item.getTotalMinutes();
							}
						} else {
							Cycle1TotalAccountableMin += item.getTotalMinutes();
							if(item.getDriverStatusId() == offDutyInSleeperBerth){
								Cycle1TotalShiftSleeperMin += item.getTotalMinutes();
							}else{
								Cycle1TotalShiftOffMin += item.getTotalMinutes();
							}
						}
					}
				} else {
					//this block will add driving and on duty minutes only
					if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
						Cycle2sleeperConsecOffDutyMin = 0;
						if (item.getDriverStatusId() == onDutyDriving) {
							Cycle2TotalDrivingMin += item.getTotalMinutes();
						}

						if (item.getDriverStatusId() == onDutyNotDriving) {
							Cycle2TotalOnDutyMin += item.getTotalMinutes();
						}
					} else {
						Cycle1sleeperConsecOffDutyMin = 0;
						if (item.getDriverStatusId() == onDutyDriving) {
							Cycle1TotalDrivingMin += item.getTotalMinutes();
						}

						if (item.getDriverStatusId() == onDutyNotDriving) {
							Cycle1TotalOnDutyMin += item.getTotalMinutes();
						}
					}
				}
				
				if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
					if(Cycle2sleeperConsecOffDutyMin >= (USA_MIN_SLEEPER_BERTH_HOURS * 60)) {
						firstIsSleeperBirth = false;
					}else if (Cycle2sleeperConsecOffDutyMin >= (USA_MIN_OFF_DUTY_HOURS * 60)) {
						Cycle1TotalAccountableMin += SecondSBMinutes;
						Cycle1TotalAccountableMin += Cycle2TotalAccountableMin;
						Cycle1TotalOnDutyMin += Cycle2TotalOnDutyMin;
						Cycle1TotalDrivingMin += Cycle2TotalDrivingMin;
						Cycle1TotalShiftSleeperMin += Cycle2TotalShiftSleeperMin;
						Cycle1TotalShiftOffMin += Cycle2TotalShiftOffMin;
						
						SecondSBMinutes = Cycle2sleeperConsecOffDutyMin;

						Cycle2TotalShiftOffMin = 0;
						Cycle2TotalShiftSleeperMin = 0;
						Cycle2TotalDrivingMin = 0;
						Cycle2TotalOnDutyMin = 0;
						Cycle2TotalAccountableMin = 0;
					}
				}else{
					if ((Cycle1sleeperConsecOffDutyMin >= 420)) {
						Cycle1FirstSBFound = true;
						
						//if 2 sleeper-birth found , if yes then set first as off duty-status
						if(firstSBCount > 1){
							Cycle1SecondSBFound = true;
							//assume that first is not sleeper-birth due to 2 or more sleeper-birh present
							firstIsSleeperBirth = false;
							SecondSBMinutes = Cycle1sleeperConsecOffDutyMin;
						} else { 
							//if off Duty Break minutes >= 7 hr
							FirstSBMinutes = Cycle1sleeperConsecOffDutyMin;
						}
					} else if (Cycle1sleeperConsecOffDutyMin >= (USA_MIN_OFF_DUTY_HOURS * 60)) {
						Cycle1SecondSBFound = true;
						// with more than one 2 hour break, the earlier one counts as accountable minutes
						if(SecondSbCount > 1){
							Cycle1TotalAccountableMin += SecondSBMinutes;
						}
						SecondSBMinutes = Cycle1sleeperConsecOffDutyMin;
					}
								
					if(includeSbMinstoShift && Cycle1sleeperConsecOffDutyMin >= (USA_MIN_OFF_DUTY_HOURS * 60)){
						Cycle1TotalAccountableMin = Cycle1TotalAccountableMin
								+ FirstSBMinutes + SecondSBMinutes;
						Cycle1FirstSBFound = false;
						Cycle1SecondSBFound = false;
						includeSbMinstoShift = false;
						FirstSBMinutes = 0;
						SecondSBMinutes = 0;
					}
					
					if (Cycle1SecondSBFound && Cycle1FirstSBFound
							&& !firstIsSleeperBirth
							&& (FirstSBMinutes + SecondSBMinutes) < (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)) {
						Cycle1TotalAccountableMin += SecondSBMinutes;
						Cycle1SecondSBFound = false;
						SecondSBMinutes = 0;
						firstIsSleeperBirth = true;
					}	
				}
				// only the 7 hour period found so far
				if(!Cycle1SecondSBFound && Cycle1FirstSBFound && !firstIsSleeperBirth){
					firstIsSleeperBirth = true;
				}
				
				if (Cycle1FirstSBFound && Cycle1SecondSBFound && !firstIsSleeperBirth) {
					break;
				}
			}
			if ((FirstSBMinutes + SecondSBMinutes) < (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)) {
				
				Cycle1TotalAccountableMin = Cycle1TotalAccountableMin + FirstSBMinutes + SecondSBMinutes;
				Cycle1TotalAccountableMin += Cycle2TotalAccountableMin;
				Cycle1TotalOnDutyMin += Cycle2TotalOnDutyMin;
				Cycle1TotalDrivingMin += Cycle2TotalDrivingMin;
				Cycle1TotalShiftSleeperMin += Cycle2TotalShiftSleeperMin;
				Cycle1TotalShiftOffMin += Cycle2TotalShiftOffMin;
			}
						
			/* Updating left time minutes */
			double maxShiftMinutes = is16HourExceptionEnabled || shortHaulExceptionEnabled ? (USA_MAX_DRIVING_WINDOW_HOURS + 2) * 60
					: USA_MAX_DRIVING_WINDOW_HOURS * 60;
			double usedShiftMinutes = Cycle1TotalOnDutyMin + Cycle1TotalDrivingMin
					+ Cycle1TotalAccountableMin;
			double leftShiftMinutes = maxShiftMinutes - usedShiftMinutes;

			/*
			 * check if the driving window or the on duty limit of the shift is exceeded
			 */
			if (usedShiftMinutes > (!is16HourExceptionEnabled && !shortHaulExceptionEnabled ? USA_MAX_DRIVING_WINDOW_HOURS * 60
					: (USA_MAX_DRIVING_WINDOW_HOURS + 2) * 60) && totalConsecOffMin == 0) {
				
				if(!is16HourExceptionEnabled && !shortHaulExceptionEnabled){
					oDriverDetail.setViolationNotificationType(DRIVING_WINDOW_VIOLATION_NOTIFICATION_TYPE_ID +",");
				}else{
					oDriverDetail.setViolationNotificationType(EXTENDED_DRIVING_WINDOW_VIOLATION_NOTIFICATION_TYPE_ID +",");
				}
				isViolation =  true;
			} else if(Cycle1TotalOnDutyMin > (!is16HourExceptionEnabled && !shortHaulExceptionEnabled ? USA_MAX_ONDUTY_HOURS * 60
					: (USA_MAX_ONDUTY_HOURS + 2) * 60)){
				
				if(!is16HourExceptionEnabled && !shortHaulExceptionEnabled){
					oDriverDetail.setViolationNotificationType(ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID +",");
				}else{
					oDriverDetail.setViolationNotificationType(EXTENDED_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID +",");
				}
				isViolation =  true;
			}
			
			/* check conditions of notifications */
			oDriverDetail.setSend2ndNotification(ENABLE_2ND_NOTIFICATION ? GenericMethods.isNotificationToSend(leftShiftMinutes,SECOND_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL): false);
			oDriverDetail.setSend3rdNotification(ENABLE_3RD_NOTIFICATION ? GenericMethods.isNotificationToSend(leftShiftMinutes,THIRD_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL): false);
			oDriverDetail.setSend4thNotification(ENABLE_4TH_NOTIFICATION ? GenericMethods.isNotificationToSend(leftShiftMinutes,FOURTH_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL): false);
			oDriverDetail.setSend5thNotification(ENABLE_5TH_NOTIFICATION ?GenericMethods.isNotificationToSend(leftShiftMinutes,FIFTH_NOTIFICATION_LEFT_TIME,RULESAPI_HIT_INTERVAL): false);

			/* update left time in database */
			if (oDriverDetail.isEnableHalfDrivingTimeLeft()
					|| oDriverDetail.isSend2ndNotification()
					|| oDriverDetail.isSend3rdNotification()
					|| oDriverDetail.isSend4thNotification()
					|| oDriverDetail.isSend5thNotification()) {
				GenericMethods.updateNotificationStatus(oDriverDetail,
						driverId, currentUTCDate, leftShiftMinutes, "USA",NotificationTypes.USA_SHIFT_NOTIFICATION);
			}
			
			if(isViolation){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Finds the start and end logs of the current shift and whether a cycle restart
	 * makes the driver eligible for the short haul exception.
	 *
	 * @param logList sorted driver logs
	 * @param offDutyNotInSleeperBerth Off Duty Not In Sleeper Berth Driver Status ID
	 * @param offDutyInSleeperBerth Off Duty In Sleeper Berth Driver Status ID
	 * @param onDutyNotDriving On Duty Not Driving Driver Status ID
	 * @param onDutyDriving On Duty Driving Driver Status ID
	 * @param currentUTCDate current UTC date
	 * @return the short haul object with shift start/end logs and eligibility
	 */
	public static final DriverShortHaulObject ShortHaulExceptionIsEligible(
			List<DriverLog> logList, int offDutyNotInSleeperBerth,
			int offDutyInSleeperBerth, int onDutyNotDriving, int onDutyDriving,
			DateTime currentUTCDate) {
		
		double Cycle1sleeperConsecOffDutyMin = 0;
		double Cycle2sleeperConsecOffDutyMin = 0;
		double Cycle1TotalOnDutyMin = 0;
		double Cycle1TotalDrivingMin = 0;
		double Cycle2TotalOnDutyMin = 0;
		double Cycle2TotalDrivingMin = 0;
		double Cycle1TotalShiftOffMin = 0;
		double Cycle1TotalShiftSleeperMin = 0;
		double Cycle2TotalShiftOffMin = 0;
		double Cycle2TotalShiftSleeperMin = 0;
		boolean Cycle1FirstSBFound = false;
		boolean Cycle1SecondSBFound = false;
		boolean firstIsSleeperBirth = false;
		int firstSBCount = 0;
		int SecondSbCount = 0;
		double SecondSBMinutes = 0;
		double FirstSBMinutes = 0;
		double Cycle1TotalAccountableMin = 0;
		double Cycle2TotalAccountableMin = 0;
		boolean includeSbMinstoShift = false;
		DriverLog possibleShiftStartItem = null;
		DriverLog possibleShiftEndItem = null;
		DriverLog possibleShiftStartItemCycle2 = null;
		DriverLog possibleShiftEndItemCycle2 = null;
		
		// size is read before the null check, so a null list fails here rather than at the guard
		// below.
		int size = logList.size();
		DriverShortHaulObject oRObj = new DriverShortHaulObject();
		
		// The shift start and end begin as empty DriverLog objects, not null. Callers receive
		// these when no on duty log is found.
		possibleShiftStartItem = new DriverLog();
		possibleShiftEndItem = new DriverLog();
		possibleShiftStartItemCycle2 = new DriverLog();
		possibleShiftEndItemCycle2 = new DriverLog();

		if (logList != null && logList.size() > 0) {
			
			for (int i = 0; i < logList.size(); i++) {
				DriverLog item = logList.get(i);

				/* If a log already uses the short haul exception, report it */
				if (item.isIsShortHaulException()) {
					oRObj.setShortHaulException(true);
					return oRObj;
				} else {
					/* Checked off duty status */
					if (item.getDriverStatusId() == offDutyInSleeperBerth
							|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {

						if (item.getTotalMinutes() >= (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)) {
							if(item.getDriverStatusId() == offDutyInSleeperBerth){
								Cycle1TotalShiftSleeperMin = item.getTotalMinutes();
							}else{
								Cycle1TotalShiftOffMin = item.getTotalMinutes();
							}
							FirstSBMinutes = item.getTotalMinutes();
							// Only a single off duty period of at least the cycle restart length,
							// 34 h by default, marks eligibility. Split pairs never do.
							if (item.getTotalMinutes() >= (USA_CYCLE_RESTART_HOURS *60)) {
								oRObj.setEligible(true);
							}
							break;
						} else if (item.getTotalMinutes() >= (2* 60) ) {

							// adding sleeper sleeper-break consecutive minutes
							if (item.getTotalMinutes() >= (2 * 60)
									&& item.getTotalMinutes() < (7 * 60)) {
								
								if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
									Cycle2sleeperConsecOffDutyMin = Cycle2sleeperConsecOffDutyMin
											+ item.getTotalMinutes();
									if(item.getDriverStatusId() == offDutyInSleeperBerth){
										Cycle2TotalShiftSleeperMin += item.getTotalMinutes();
									}else{
										Cycle2TotalShiftOffMin += item.getTotalMinutes();
									}
								} else {
									Cycle1sleeperConsecOffDutyMin = Cycle1sleeperConsecOffDutyMin
											+ item.getTotalMinutes();
									if(item.getDriverStatusId() == offDutyInSleeperBerth){
										Cycle1TotalShiftSleeperMin += item.getTotalMinutes();
									}else{
										Cycle1TotalShiftOffMin += item.getTotalMinutes();
									}
									SecondSbCount++;
								}
							}
							
							// off duty (not in sleeper berth) of 7 hours or more is counted as accountable minutes
							if(item.getDriverStatusId() == offDutyNotInSleeperBerth
									&& item.getTotalMinutes() >= (7 * 60) ){
								if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
									Cycle2TotalAccountableMin += item.getTotalMinutes();
									Cycle2TotalShiftOffMin += item.getTotalMinutes();
								}else{
									Cycle1TotalAccountableMin += item.getTotalMinutes();
									Cycle1TotalShiftOffMin += item.getTotalMinutes();
									includeSbMinstoShift = true;
								}
							}
	
							// adding sleeper-berth periods of 7 hours or more and counting them
							if (item.getTotalMinutes() >= (7 * 60)
									&& item.getDriverStatusId() == offDutyInSleeperBerth) {
								if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
									Cycle2sleeperConsecOffDutyMin = Cycle2sleeperConsecOffDutyMin
											+ item.getTotalMinutes();
								} else {
									Cycle1sleeperConsecOffDutyMin = Cycle1sleeperConsecOffDutyMin
											+ item.getTotalMinutes();
									firstSBCount++;
								}
							}
						} else {
							// adding off duty minutes before or after sleeper birth
							if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
								Cycle2TotalAccountableMin += item.getTotalMinutes();
								if(item.getDriverStatusId() == offDutyInSleeperBerth){
									Cycle2TotalShiftSleeperMin += item.getTotalMinutes();
								}else{
									Cycle2TotalShiftOffMin += item.getTotalMinutes();
								}
							} else {
								Cycle1TotalAccountableMin += item.getTotalMinutes();
								if(item.getDriverStatusId() == offDutyInSleeperBerth){
									Cycle1TotalShiftSleeperMin += item.getTotalMinutes();
								}else{
									Cycle1TotalShiftOffMin += item.getTotalMinutes();
								}
							}
						}
					} else {
						//this block will add driving and on duty minutes only
						if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
							Cycle2sleeperConsecOffDutyMin = 0;
							if (item.getDriverStatusId() == onDutyDriving) {
								Cycle2TotalDrivingMin += item.getTotalMinutes();
							}
	
							if (item.getDriverStatusId() == onDutyNotDriving) {
								Cycle2TotalOnDutyMin += item.getTotalMinutes();
							}
							// The on duty log is the latest candidate shift start. Because the
							// list is newest first, i + 1 is the older neighbour, recorded as the
							// end item. The last element has no neighbour, so the previous end is
							// kept.
							possibleShiftStartItemCycle2 = item;
							if (size > i + 1) {
								possibleShiftEndItemCycle2 = logList.get(i + 1);
							}
						} else {
							Cycle1sleeperConsecOffDutyMin = 0;
							if (item.getDriverStatusId() == onDutyDriving) {
								Cycle1TotalDrivingMin += item.getTotalMinutes();
							}
	
							if (item.getDriverStatusId() == onDutyNotDriving) {
								Cycle1TotalOnDutyMin += item.getTotalMinutes();
							}
							
							possibleShiftStartItem = item;
							possibleShiftStartItemCycle2 = item;
							if (size > i + 1) {
								possibleShiftEndItem = logList.get(i + 1);
								possibleShiftEndItemCycle2 = logList.get(i + 1);
							}
						}
					}
					
					if (Cycle1SecondSBFound && Cycle1FirstSBFound) {
						if(Cycle2sleeperConsecOffDutyMin >= (USA_MIN_SLEEPER_BERTH_HOURS * 60)) {
							firstIsSleeperBirth = false;
						}else if (Cycle2sleeperConsecOffDutyMin >= (USA_MIN_OFF_DUTY_HOURS * 60)) {
							Cycle1TotalAccountableMin += SecondSBMinutes;
							Cycle1TotalAccountableMin += Cycle2TotalAccountableMin;
							Cycle1TotalOnDutyMin += Cycle2TotalOnDutyMin;
							Cycle1TotalDrivingMin += Cycle2TotalDrivingMin;
							Cycle1TotalShiftSleeperMin += Cycle2TotalShiftSleeperMin;
							Cycle1TotalShiftOffMin += Cycle2TotalShiftOffMin;
							
							SecondSBMinutes = Cycle2sleeperConsecOffDutyMin;
							
							Cycle2TotalShiftOffMin = 0;
							Cycle2TotalShiftSleeperMin = 0;
							Cycle2TotalDrivingMin = 0;
							Cycle2TotalOnDutyMin = 0;
							Cycle2TotalAccountableMin = 0;
							
							//set cycle1 start and end
							possibleShiftStartItem = possibleShiftStartItemCycle2;
							possibleShiftEndItem = possibleShiftEndItemCycle2;
						}
					}else{
						if ((Cycle1sleeperConsecOffDutyMin >= 420)) {
							Cycle1FirstSBFound = true;
							
							//if 2 sleeper-birth found , if yes then set first as off duty-status
							if(firstSBCount > 1){
								Cycle1SecondSBFound = true;
								//assume that first is not sleeper-birth due to 2 or more sleeper-birh present
								firstIsSleeperBirth = false;
								SecondSBMinutes = Cycle1sleeperConsecOffDutyMin;
							} else { 
								//if off Duty Break minutes >= 7 hr
								FirstSBMinutes = Cycle1sleeperConsecOffDutyMin;
							}
						} else if (Cycle1sleeperConsecOffDutyMin >= (USA_MIN_OFF_DUTY_HOURS * 60)) {
							Cycle1SecondSBFound = true;
							// with more than one 2 hour break, the earlier one counts as accountable minutes
							if(SecondSbCount > 1){
								Cycle1TotalAccountableMin += SecondSBMinutes;
							}
							SecondSBMinutes = Cycle1sleeperConsecOffDutyMin;
						}
						
						if(includeSbMinstoShift && Cycle1sleeperConsecOffDutyMin >= (USA_MIN_OFF_DUTY_HOURS * 60)){
							Cycle1TotalAccountableMin = Cycle1TotalAccountableMin
									+ FirstSBMinutes + SecondSBMinutes;
							Cycle1FirstSBFound = false;
							Cycle1SecondSBFound = false;
							includeSbMinstoShift = false;
							FirstSBMinutes = 0;
							SecondSBMinutes = 0;
						}
						
						if (Cycle1SecondSBFound && Cycle1FirstSBFound
								&& !firstIsSleeperBirth
								&& (FirstSBMinutes + SecondSBMinutes) < (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)) {
							Cycle1TotalAccountableMin += SecondSBMinutes;
							Cycle1SecondSBFound = false;
							SecondSBMinutes = 0;
							firstIsSleeperBirth = true;
						}	
					}
					// only the 7 hour period found so far
					if(!Cycle1SecondSBFound && Cycle1FirstSBFound && !firstIsSleeperBirth){
						firstIsSleeperBirth = true;
					}
					
					if (Cycle1FirstSBFound && Cycle1SecondSBFound && !firstIsSleeperBirth) {
						break;
					}
				}
			}
			
			if ((FirstSBMinutes + SecondSBMinutes) < (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)) {
				
				Cycle1TotalAccountableMin = Cycle1TotalAccountableMin + FirstSBMinutes + SecondSBMinutes;
				Cycle1TotalAccountableMin += Cycle2TotalAccountableMin;
				Cycle1TotalOnDutyMin += Cycle2TotalOnDutyMin;
				Cycle1TotalDrivingMin += Cycle2TotalDrivingMin;
				Cycle1TotalShiftSleeperMin += Cycle2TotalShiftSleeperMin;
				Cycle1TotalShiftOffMin += Cycle2TotalShiftOffMin;
				
				// As in the merge step, a pair below the full minimum extends the shift back to
				// the older stretch's boundaries.
				possibleShiftStartItem = possibleShiftStartItemCycle2;
				possibleShiftEndItem = possibleShiftEndItemCycle2;
			}
			
			oRObj.setShiftStartDriverLog(possibleShiftStartItem);
			oRObj.setShiftEndDriverLog(possibleShiftEndItem);
			return oRObj;
		}
		return oRObj;
	}
	
	/**
	 * @return true if the short haul exception has to be disabled
	 */
	public static final boolean isDisableShortHaulException(DriverDetail oDriverDetail){
		
		/* initialize required objects */
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		/* cloning driver logs list */
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		
		/* getting off duty not in sleeperberth status id */
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		/* getting off duty in sleeperberth status id */
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		
		DateTime shortHaulStartDateTime = null;
		DateTime CurrentDateTime = null;
		boolean shortHaulFind = false;
		boolean shortHaulExceptionDisabled = false;
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {

			/* consolidating compulsory logs */
			List<DriverLog> logList = ConsolidatedDriverLog
					.consolidatedDriverLogListSevenByThree(oDriverLogDetails);
			
			if(logList != null && logList.size() > 0) {
				/* Sorting logs in desc order */
				GenericMethods.sortRecords(logList);
				
				CurrentDateTime = logList.get(0).getEndDateTime();
				if(logList.get(0).getEndDateTime() == null) {
					CurrentDateTime = logList.get(0).getStartDateTime();
				}
	
				// A 10 hour or longer off duty log that is itself flagged short haul disables the
				// exception at once, without measuring any span.
				for(DriverLog item : logList) {
					/* checking off duty minutes greater or equal to 10 hours and it was short haul exception */
					if (item.getTotalMinutes() >= (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)
							&& (item.getDriverStatusId() == offDutyInSleeperBerth
									|| item.getDriverStatusId() == offDutyNotInSleeperBerth)
									&& item.isIsShortHaulException()) {
						shortHaulExceptionDisabled = true;
						break;		
					} else {
						if(item.isIsShortHaulException()){
							shortHaulFind = true;
							shortHaulStartDateTime = item.getStartDateTime();
						}else {
							// The list is sorted newest first, so the first non short haul log
							// after a short haul run ends that run. Older runs are never measured.
							if(shortHaulFind){
								break;
							}
						}
					}
				}
			}
			
			// The span runs from the start of the oldest log in the newest unbroken run of short
			// haul logs to the latest log's end, or its start if it is still open. Anything over
			// 16 hours, 960 minutes, disables the exception.
			if(shortHaulStartDateTime != null && CurrentDateTime != null) {
				/*Calculate minutes difference between latest log date-time and short haul start date-time*/
				Period p = new Period(shortHaulStartDateTime, CurrentDateTime,
						PeriodType.minutes());

				// With PeriodType.minutes() every field except minutes is zero, so getMinutes()
				// returns the whole span in minutes rather than a remainder below 60. For example,
				// 17 hours gives 1020 and not 0.
				int minutes = p.getMinutes();

				if (minutes > 16 * 60) {
					shortHaulExceptionDisabled = true;
				}
			}
		}
		return shortHaulExceptionDisabled;
	}
	
	
	/**
	 * @return true if the USA adverse condition exception has to be disabled
	 */
	public static final boolean isDisableUsaAdverseException(DriverDetail oDriverDetail){
		
		/* initialize required objects */
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		/* cloning driver logs list */
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		
		/* getting off duty not in sleeperberth status id */
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		/* getting off duty in sleeperberth status id */
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		
		DateTime AdverseStartDateTime = null;
		DateTime CurrentDateTime = null;
		boolean AdverseFind = false;
		boolean AdverseExceptionDisabled = false;
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {

			/* consolidating compulsory logs */
			List<DriverLog> logList = ConsolidatedDriverLog
					.consolidatedDriverLogListSevenByThree(oDriverLogDetails);
			
			if(logList != null && logList.size() > 0) {
				/* Sorting logs in desc order */
				GenericMethods.sortRecords(logList);
				
				CurrentDateTime = logList.get(0).getEndDateTime();
				if(logList.get(0).getEndDateTime() == null) {
					CurrentDateTime = logList.get(0).getStartDateTime();
				}

				for(DriverLog item : logList) {
					/* checking off duty minutes greater or equal to 10 hours and it was adverse Exception */
					if (item.getTotalMinutes() >= (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)
							&& (item.getDriverStatusId() == offDutyInSleeperBerth
									|| item.getDriverStatusId() == offDutyNotInSleeperBerth)
									&& item.isIsAdverseException()) {
						AdverseExceptionDisabled = true;
						break;		
					} else {
						if(item.isIsAdverseException()){
							AdverseFind = true;
							AdverseStartDateTime = item.getStartDateTime();
						}else {
							if(AdverseFind){
								break;
							}
						}
					}
				}
			}
			
			// This is the same 16 hour span test as the short haul check, applied to the newest
			// unbroken run of adverse exception logs.
			if(AdverseStartDateTime != null && CurrentDateTime != null) {
				/*Calculate minutes difference between latest log date-time and adverse start date-time*/
				Period p = new Period(AdverseStartDateTime, CurrentDateTime,
						PeriodType.minutes());

				int minutes = p.getMinutes();

				if (minutes > 16 * 60) {
					AdverseExceptionDisabled = true;
				}
			}
		}
		return AdverseExceptionDisabled;
	}
	
	/**
	 * @return true if the Canada adverse condition exception has to be disabled
	 */
	public static final boolean isDisableCanAdverseException(DriverDetail oDriverDetail){
		
		/* initialize required objects */
		List<DriverLog> oDriverLogDetails = new ArrayList<DriverLog>();
		/* cloning driver logs list */
		oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
		
		/* getting off duty not in sleeperberth status id */
		int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
		/* getting off duty in sleeperberth status id */
		int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
		
		DateTime AdverseStartDateTime = null;
		DateTime CurrentDateTime = null;
		boolean AdverseFind = false;
		boolean AdverseExceptionDisabled = false;
		if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {

			/* consolidating compulsory logs */
			List<DriverLog> logList = ConsolidatedDriverLog
					.consolidatedCanadaDriverLogList(oDriverLogDetails, false);
			
			if(logList != null && logList.size() > 0) {
				/* Sorting logs in desc order */
				GenericMethods.sortRecords(logList);
				
				CurrentDateTime = logList.get(0).getEndDateTime();
				if(logList.get(0).getEndDateTime() == null) {
					CurrentDateTime = logList.get(0).getStartDateTime();
				}

				for(DriverLog item : logList) {
					/* checking off duty minutes greater or equal to 8 hours and it was adverse Exception */
					if (item.getTotalMinutes() >= (8 * 60)
							&& (item.getDriverStatusId() == offDutyInSleeperBerth
									|| item.getDriverStatusId() == offDutyNotInSleeperBerth)
									&& item.isIsAdverseException()) {
						AdverseExceptionDisabled = true;
						break;		
					} else {
						if(item.isIsAdverseException()){
							AdverseFind = true;
							AdverseStartDateTime = item.getStartDateTime();
						}else {
							if(AdverseFind){
								break;
							}
						}
					}
				}
			}
			
			if(AdverseStartDateTime != null && CurrentDateTime != null) {
				/*Calculate minutes difference between latest log date-time and adverse start date-time*/
				Period p = new Period(AdverseStartDateTime, CurrentDateTime,
						PeriodType.minutes());

				int minutes = p.getMinutes();

				if (minutes > 16 * 60) {
					AdverseExceptionDisabled = true;
				}
			}
		}
		return AdverseExceptionDisabled;
	}

}
