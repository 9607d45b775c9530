/*
 * Checks a driver's duty-status log, held on a DriverDetail, against USA hours-of-service limits.
 * Each rule method reads the log list and the status ids from the DriverDetail, totals the minutes
 * of matching records and compares them with the hour constants below. On a breach it writes a
 * violation type id with a trailing comma to the DriverDetail and returns true. Most rules also
 * turn the remaining minutes into notification flags through GenericMethods.isNotificationToSend
 * and call updateNotificationStatus when any flag is set; those flags are shared fields on the
 * DriverDetail, so each rule overwrites what earlier rules set, and the split sleeper rules read a
 * half-time flag they never set, which ties their outcome to the rules run before them on the same
 * object. Other methods fill cycle, break and sleeper figures, and a short-haul check steps back
 * shift by shift comparing positions by great-circle distance.
 */
package rules.usa_rules.extensions;

import common.ConsolidatedDriverLog;
import common.GenericMethods;
import common.PropertyHandler;

import constants.NotificationTypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import models.DriverDetail;
import models.DriverFilters;
import models.DriverLog;
import models.DriverShortHaulObject;
import models.RulesResponseObject;

import org.joda.time.DateTime;

/**
 * Holds only static members, so it is used without instances. All per-driver state comes in and
 * goes out through the DriverDetail argument, and the constants below are fixed at compile time.
 */
public final class USAExtensions
{
	
	
	/**
	 * 14 hours is 840 minutes. maximumUSAOnDutyHoursRule checks total on-duty minutes against it,
	 * and in maximumDrivingUSAOnDutyRule the same total is a second way to breach.
	 */
	final static double USA_MAX_ONDUTY_HOURS = 14.0;
	/**
	 * 11 hours is 660 minutes. It is the driving cap in the daily driving rule and the base of the
	 * driving-left figure in several shift rules. It also sets the 330-minute half-time threshold.
	 */
	final static double USA_MAX_DRIVING_HOURS = 11.0;
	/**
	 * 8 hours (480 minutes) of on-duty time without a 30-minute break for
	 * maximumConsecutiveOnDutyHoursRule. 10 hours (600 minutes) of off-duty time ends the walk in
	 * minimumConsecutiveOffDutyHoursRule. 34 hours (2040 minutes) of consecutive off-duty time
	 * restarts the 7- and 8-day cycle counts.
	 */
	final static double USA_CONSECUTIVE_ONDUTY_HOURS = 8.0, USA_MIN_CONSECUTIVE_OFFDUTY_HOURS = 10.0, USA_CYCLE_RESTART_HOURS = 34.0;
	/**
	 * Cycle caps in minutes: 60 × 60 = 3600 for usa7daysWorkingRule and 70 × 60 = 4200 for
	 * usa8daysWorkingRule. Only a total strictly greater than the cap is a violation.
	 */
	final static double USA_7_DAY_MAX_ONDUTY_HOURS = 60.0, USA_8_DAY_MAX_ONDUTY_HOURS = 70.0;
	/**
	 * All are true, so every guarded half-time check runs. Turning one off would leave the
	 * matching DriverDetail flag at whatever an earlier rule left there, and the any-flag test
	 * that follows would still read it.
	 */
	final static boolean ENABLE_DRIVING_HALF_TIMELEFT_NOTIFICATION = true, ENABLE_ONDUTY_HALF_TIMELEFT_NOTIFICATION = true, ENABLE_CONSEC_ONDUTY_HALF_TIMELEFT_NOTIFICATION = true;
	final static boolean ENABLE_2ND_NOTIFICATION = true;
	/**
	 * The notification thresholds are minutes left and are independent of each other. The fifth
	 * (60) is larger than the second (30), so the numbering does not mean descending order. Each
	 * is passed as the target to isNotificationToSend together with the minutes left that a rule
	 * computes.
	 */
	final static int SECOND_NOTIFICATION_LEFT_TIME = 30;
	final static boolean ENABLE_3RD_NOTIFICATION = true;
	final static int THIRD_NOTIFICATION_LEFT_TIME = 20;
	final static boolean ENABLE_4TH_NOTIFICATION = true;
	final static int FOURTH_NOTIFICATION_LEFT_TIME = 10;
	final static boolean ENABLE_5TH_NOTIFICATION = true;
	final static int FIFTH_NOTIFICATION_LEFT_TIME = 60;
	/**
	 * Passed unchanged as the third argument of every isNotificationToSend call in this class.
	 */
	final static double RULESAPI_HIT_INTERVAL = 2.0;
	/**
	 * Violation type ids are passed to setViolationNotificationType as the id followed by a comma;
	 * for example, 201 is passed as "201,". Each rule passes a single id at the point where it
	 * decides on a violation.
	 */
	final static int DRIVING_VIOLATION_NOTIFICATION_TYPE_ID = 201;
	final static int ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 202;
	final static int DRIVING_WINDOW_VIOLATION_NOTIFICATION_TYPE_ID = 203;
	final static int CONSECUTIVE_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 204;
	final static int MINIMUM_CONSECUTIVE_VIOLATION_OFFDUTY_TYPE_ID = 205;
	final static int SEVEN_DAY_WORKING_VIOLATION_NOTIFICATION_TYPE_ID = 206;
	final static int EIGHT_DAY_WORKING_VIOLATION_NOTIFICATION_TYPE_ID = 207;
	/**
	 * 216 is the id the consecutive on-duty rule reports when its running total passes 480 minutes
	 * inside the backward walk.
	 */
	final static int USA_30_MIN_BREAK_VIOLATION_NOTIFICATION_TYPE_ID = 216;
	/**
	 * The extended ids 225 and 224 stand in for 203 and 202 when the 16-hour exception flag on the
	 * DriverDetail is on.
	 */
	final static int EXTENDED_DRIVING_WINDOW_VIOLATION_NOTIFICATION_TYPE_ID = 225;
	final static int EXTENDED_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 224;
	/**
	 * Half an hour, so the break threshold in maximumConsecutiveOnDutyHoursRule is 0.5 × 60 = 30
	 * minutes of consecutive off-duty time.
	 */
	final static double USA_MIN_SPLIT_OFF_DUTY_HOURS = 0.5;
	/**
	 * Declared int, so USA_MAX_DRIVING_WINDOW_HOURS * 60 is the integer 840 before it is compared
	 * with the double minute totals.
	 */
	final static int USA_MAX_DRIVING_WINDOW_HOURS = 14;
	/**
	 * 8 × 60 = 480 minutes of consecutive sleeper time. It ends the backward walk in
	 * minimumConsecutiveOffDutyHoursRule without a violation.
	 */
	final static int USA_MIN_SLEEPER_BERTH_HOURS = 8; 
	/**
	 * Used only as the number of days subtracted in usa7daysWorkingRule. Its window reaches from
	 * the latest record's end back six days.
	 */
	final static int NO_OF_DAYS_RETURNING_TO_SAME_LOC = 6; 
	
		
	//US Rule : Maximum driving hours in a USA shift
		public static boolean maximumDrivingUSAOnDutyRule(DriverDetail oDriverDetail) 
		{
			// Sums one day of driving and on-duty minutes from the log as given, without copying
			// or sorting. It sets driving notification flags from the driving minutes left. It
			// reports a violation when driving reaches 11 hours or total on-duty time reaches 14.
			// Example: 600 driving and 150 not-driving minutes give 10 and 12.5 hours, both under
			// their caps, so the method returns false after setting flags for 60 minutes left.
			List<DriverLog> oDriverLogDetails = oDriverDetail.getoDriverLogDetail();
			// The status ids are fixed here as 4 and 3, while the other rules read them from the
			// DriverDetail getters. These two values feed the two filter passes below.
			int onDutyNotDriving = 4, onDutyDriving = 3;
			DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
			double onDutyNotDrivingMinutes = 0.0 , drivingMinutes = 0.0;
			if(oDriverLogDetails != null && oDriverLogDetails.size()>0)
			{
				// driverId comes from the last element of the list in its given order and is used
				// only for updateNotificationStatus.
				long driverId = oDriverLogDetails.get(oDriverLogDetails.size()-1).getDriverId();
				// The offset is in whole hours and is turned into seconds before the current UTC
				// time is shifted into the driver's zone; for example, -5 becomes -18000.
				int offsetSeconds = oDriverDetail.getOffsetFromUTC() * 60 * 60;
				DateTime timeWRTDriverTZ = GenericMethods.timeWithReferenceToUserTimeZone(currentUTCDate,offsetSeconds);
			    // The window spans one day forward from that shifted time, and both filter passes
			    // use the same start and end.
			    DateTime endTimeWRTDriverTZ = timeWRTDriverTZ.plusDays(1);
			    drivingMinutes = 0.0; 
			    onDutyNotDrivingMinutes = 0.0;
			    // One filter object serves both passes, and only the status id changes between
			    // them. The key string names the fields that filterRecords compares.
			    DriverFilters objDFilter = new DriverFilters();
			    objDFilter.setDriverStatusId(onDutyDriving);
				objDFilter.setStartDateTime(timeWRTDriverTZ);
				objDFilter.setEndDateTime(endTimeWRTDriverTZ);
				List<DriverLog> onDutyDrivingHoursDetails = GenericMethods.filterRecords(oDriverLogDetails,objDFilter,"driverStatusId,startDateTime,endDateTime");
			    
			    // A null or empty result leaves the sum at zero, so a day with no matching driving
			    // records counts as no driving.
			    if(onDutyDrivingHoursDetails != null && onDutyDrivingHoursDetails.size()>0)
			    {
			    	for(DriverLog item : onDutyDrivingHoursDetails)
			    	{
			    		drivingMinutes += item.getTotalMinutes();
			    	}
			    }
			    objDFilter.setDriverStatusId(onDutyNotDriving);
				objDFilter.setStartDateTime(timeWRTDriverTZ);
				objDFilter.setEndDateTime(endTimeWRTDriverTZ);
				List<DriverLog> onDutyNotDrivingHoursDetails = GenericMethods.filterRecords(oDriverLogDetails,objDFilter,"driverStatusId,startDateTime,endDateTime"); 
			    if(onDutyNotDrivingHoursDetails != null && onDutyNotDrivingHoursDetails.size()>0)
			    {
			    	for(DriverLog item : onDutyNotDrivingHoursDetails)
			    	{
			    		onDutyNotDrivingMinutes += item.getTotalMinutes();
			    	}
			    }
		        
			    
		        // From here on the variable holds all on-duty minutes, driving included. For
		        // example, 150 + 600 = 750 minutes, which is 12.5 hours against the 14-hour cap.
		        onDutyNotDrivingMinutes = onDutyNotDrivingMinutes + drivingMinutes;
		        double drivingHours = drivingMinutes / 60.0;
		        double onDutyNotDrivingHours = onDutyNotDrivingMinutes / 60.0;
			    
			    // Minutes left come from driving only: 660 minus driving. The value goes negative
			    // once driving passes 11 hours, and that negative value is still passed to the
			    // notification checks.
			    double totalMinutesLeft = USA_MAX_DRIVING_HOURS * 60.0 - drivingMinutes;
			    //Check Half time left Notification need to send subject to value turn on
			    if(ENABLE_DRIVING_HALF_TIMELEFT_NOTIFICATION)
			    {
			    	// The half-time target is 660 / 2 = 330 minutes left.
			    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesLeft, USA_MAX_DRIVING_HOURS * 60.0 / 2, RULESAPI_HIT_INTERVAL);
			    	oDriverDetail.setEnableHalfDrivingTimeLeft(isSendNotification);
			    }
			    //2nd Notification Check
			    if(ENABLE_2ND_NOTIFICATION)
			    {
			    	// Each threshold gets its own isNotificationToSend call with the same
			    	// minutes-left value, and the result replaces whatever that flag held from an
			    	// earlier rule.
			    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesLeft, SECOND_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
			    	oDriverDetail.setSend2ndNotification(isSendNotification);
			    }
			    //3rd Notification Check
			    if(ENABLE_3RD_NOTIFICATION)
			    {
			    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesLeft, THIRD_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
			    	oDriverDetail.setSend3rdNotification(isSendNotification);
			    }
			  //4th Notification Check
			    if(ENABLE_4TH_NOTIFICATION)
			    {
			    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesLeft, FOURTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
			    	oDriverDetail.setSend4thNotification(isSendNotification);
			    }
			    //5th Notification Check
			    if(ENABLE_5TH_NOTIFICATION)
			    {
			    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesLeft, FIFTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
			    	oDriverDetail.setSend5thNotification(isSendNotification);
			    }
					    
				// updateNotificationStatus is called once for any of the five flags, with the
				// driving notification type. The flags themselves are not passed, only the
				// DriverDetail that holds them.
				if(oDriverDetail.isEnableHalfDrivingTimeLeft() || oDriverDetail.isSend2ndNotification() || oDriverDetail.isSend3rdNotification() || oDriverDetail.isSend4thNotification() || oDriverDetail.isSend5thNotification()) 
				{
					GenericMethods.updateNotificationStatus(oDriverDetail, driverId, currentUTCDate, totalMinutesLeft, "USA", NotificationTypes.USA_DRIVING_NOTIFICATION);
				}
				
				// Both totals must stay strictly under their caps. Reaching either one exactly,
				// for example 660 driving minutes, is a violation with id 201.
				if(drivingHours < USA_MAX_DRIVING_HOURS && onDutyNotDrivingHours < USA_MAX_ONDUTY_HOURS)
					return false;
				// The id is set only on the violation path. Notifications were decided above, so a
				// breach still updates the flags first.
				oDriverDetail.setViolationNotificationType(DRIVING_VIOLATION_NOTIFICATION_TYPE_ID+",");
				return true;
			}
			// A null or empty log means no violation, and the notification flags are not touched.
			return false;
		}
		
		//US Rule : Maximum on-duty hours in a USA shift
			public static boolean maximumUSAOnDutyHoursRule(DriverDetail oDriverDetail) 
			{
				// Uses the same day window and filter passes as the driving rule, but reads the
				// status ids from the DriverDetail and judges only total on-duty time. Minutes
				// left are 840 minus driving plus not-driving minutes. Example: 500 driving and
				// 200 other on-duty minutes give 700, so 140 minutes are left and there is no
				// violation. A total of 840 or more returns true with id 202.
				List<DriverLog> oDriverLogDetails = oDriverDetail.getoDriverLogDetail();
				int onDutyNotDriving =oDriverDetail.getOnDutyNotDriving();
				int onDutyDriving =oDriverDetail.getOnDutyDriving();
				DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
				if(oDriverLogDetails != null && oDriverLogDetails.size()>0)
				{
					long driverId = oDriverLogDetails.get(oDriverLogDetails.size()-1).getDriverId();
					int offsetSeconds = oDriverDetail.getOffsetFromUTC() * 60 * 60;
					DateTime timeWRTDriverTZ = GenericMethods.timeWithReferenceToUserTimeZone(currentUTCDate,offsetSeconds);
				    DateTime endTimeWRTDriverTZ = timeWRTDriverTZ.plusDays(1);
				    double onDutyNotDrivingMinutes = 0.0;
				    double drivingMinutes = 0.0;
				    DriverFilters objDFilter = new DriverFilters();
				    objDFilter.setDriverStatusId(onDutyDriving);
					objDFilter.setStartDateTime(timeWRTDriverTZ);
					objDFilter.setEndDateTime(endTimeWRTDriverTZ);
					List<DriverLog> onDutyDrivingHoursDetails = GenericMethods.filterRecords(oDriverLogDetails,objDFilter,"driverStatusId,startDateTime,endDateTime");
				    
				    if(onDutyDrivingHoursDetails != null && onDutyDrivingHoursDetails.size()>0)
				    {
				    	for(DriverLog item : onDutyDrivingHoursDetails)
				    	{
				    		drivingMinutes += item.getTotalMinutes();
				    	}
				    }
				    objDFilter.setDriverStatusId(onDutyNotDriving);
					objDFilter.setStartDateTime(timeWRTDriverTZ);
					objDFilter.setEndDateTime(endTimeWRTDriverTZ);
					List<DriverLog> onDutyNotDrivingHoursDetails = GenericMethods.filterRecords(oDriverLogDetails,objDFilter,"driverStatusId,startDateTime,endDateTime"); 
				    if(onDutyNotDrivingHoursDetails != null && onDutyNotDrivingHoursDetails.size()>0)
				    {
				    	for(DriverLog item : onDutyNotDrivingHoursDetails)
				    	{
				    		onDutyNotDrivingMinutes += item.getTotalMinutes();
				    	}
				    }
			         // Driving is folded into on-duty here, so the 14-hour cap applies to both
			         // statuses together.
			         onDutyNotDrivingMinutes = onDutyNotDrivingMinutes + drivingMinutes;
			         double onDutyNotDrivingHours = onDutyNotDrivingMinutes / 60.0;
				    
				    double totalMinutesLeft = USA_MAX_ONDUTY_HOURS * 60.0 - onDutyNotDrivingMinutes;
				    //Check Half time left Notification need to send subject to value turn on
				    if(ENABLE_ONDUTY_HALF_TIMELEFT_NOTIFICATION)
				    {
				    	// The half-time target is 840 / 2 = 420 minutes left. The result goes to
				    	// the on-duty half flag, not the driving one.
				    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesLeft, USA_MAX_ONDUTY_HOURS * 60.0 / 2, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setEnableHalfOnDutyTimeLeft(isSendNotification);
				    }
				  //2nd Notification Check
				    if(ENABLE_2ND_NOTIFICATION)
				    {
				    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesLeft, SECOND_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend2ndNotification(isSendNotification);
				    }
				    //3rd Notification Check
				    if(ENABLE_3RD_NOTIFICATION)
				    {
				    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesLeft, THIRD_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend3rdNotification(isSendNotification);
				    }
				  //4th Notification Check
				    if(ENABLE_4TH_NOTIFICATION)
				    {
				    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesLeft, FOURTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend4thNotification(isSendNotification);
				    }
				    //5th Notification Check
				    if(ENABLE_5TH_NOTIFICATION)
				    {
				    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesLeft, FIFTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend5thNotification(isSendNotification);
				    }
				  
					// The 2nd to 5th flags were just overwritten from on-duty minutes, replacing
					// any values the driving rule left on the same DriverDetail.
					if(oDriverDetail.isEnableHalfOnDutyTimeLeft() || oDriverDetail.isSend2ndNotification() || oDriverDetail.isSend3rdNotification() || oDriverDetail.isSend4thNotification() || oDriverDetail.isSend5thNotification()) 
					{
						GenericMethods.updateNotificationStatus(oDriverDetail, driverId, currentUTCDate, totalMinutesLeft, "USA", NotificationTypes.USA_ONDUTY_NOTIFICATION);
					}
					
					// Strictly under 14 hours passes; exactly 840 minutes is already a violation.
					if(onDutyNotDrivingHours < USA_MAX_ONDUTY_HOURS)
						return false;
					oDriverDetail.setViolationNotificationType(ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
					return true;
				}
				return false;
			}
						
		//US Rule : Maximum Driving Window (14 consecutive Hrs) for USA
			public static boolean maximumUSADrivingWindowRule(DriverDetail oDriverDetail)
			{
				// Measures the span from the first on-duty record to now. It adds driving, on-duty
				// and short off-duty minutes in the window, plus the length of the newest record
				// when the driver is on duty; 14 hours or more is a violation with id 203. When
				// the last record is off duty the window total stays at zero, so that branch
				// always returns false.
				List<DriverLog> oDriverLogDetails = oDriverDetail.getoDriverLogDetail();
				int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
				int onDutyDriving = oDriverDetail.getOnDutyDriving();
				int offDutyNotInSleeper = oDriverDetail.getOffDutyNotInSleeper();
				int offDutyInSleeper = oDriverDetail.getOffDutyInSleeper();
				DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
			    
				if(oDriverLogDetails != null && oDriverLogDetails.size()>0)
				{
					// The last element of the list, in its given order, is taken as the current
					// record. Its status picks the branch, and its id and times feed the filters
					// and the final addition.
					int lastDutyStatus = oDriverLogDetails.get(oDriverLogDetails.size()-1).getDriverStatusId();
					long lastDriverLogId = oDriverLogDetails.get(oDriverLogDetails.size()-1).getDriverLogId();
					DateTime lastRecordStartTime = oDriverLogDetails.get(oDriverLogDetails.size()-1).getUtcStartDateTime();
					DateTime lastRecordEndTime = oDriverLogDetails.get(oDriverLogDetails.size()-1).getUtcEndDateTime();
					int offsetSeconds = oDriverDetail.getOffsetFromUTC() * 60 * 60;
					DateTime timeWRTDriverTZ = GenericMethods.timeWithReferenceToUserTimeZone(currentUTCDate,offsetSeconds);
				    DateTime endTimeWRTDriverTZ = timeWRTDriverTZ.plusDays(1);
				    double drivingMinutes = 0.0;
				    double onDutyNotDrivingMinutes = 0.0;
				    double offDutyNotInSleeperMinutes = 0.0;
				    double offDutyInSleeperMinutes = 0.0;
				    double totalUSADrivingWindowMinutes = 0.0;
				    int logListSize = oDriverLogDetails.size();
				    // Finds the first record, in list order, whose status is driving or
				    // on-duty-not-driving, and moves the window start to that record's UTC start.
				    // If none is found, the start stays at the driver-zone current time computed
				    // above.
				    for (int i=0; i < logListSize; i++)
					{
						int logStatusId = oDriverLogDetails.get(i).getDriverStatusId();
						if(logStatusId == onDutyDriving || logStatusId == onDutyNotDriving)
						{
							// The end keeps its driver-zone value plus one day; only the start is
							// replaced.
							timeWRTDriverTZ = oDriverLogDetails.get(i).getUtcStartDateTime();
							break;
						}
					}
				    
				    if((lastDutyStatus != onDutyNotDriving) && (lastDutyStatus != onDutyDriving))
				    {
				    	// Last status is off duty: the totals are gathered but the driving window stays at zero
				    	drivingMinutes = 0.0;
					    offDutyNotInSleeperMinutes = 0.0;
					    offDutyInSleeperMinutes = 0.0;
					    DriverFilters objDFilter = new DriverFilters();
					    objDFilter.setDriverStatusId(onDutyDriving);
						objDFilter.setStartDateTime(timeWRTDriverTZ);
						objDFilter.setEndDateTime(endTimeWRTDriverTZ);
						List<DriverLog> onDutyDrivingHoursDetails = GenericMethods.filterRecords(oDriverLogDetails,objDFilter,"driverStatusId,startDateTime,endDateTime");
					    
					    if(onDutyDrivingHoursDetails != null && onDutyDrivingHoursDetails.size()>0)
					    {
					    	for(DriverLog item : onDutyDrivingHoursDetails)
					    	{
					    		drivingMinutes += item.getTotalMinutes();
					    	}
					    }
					    objDFilter.setDriverStatusId(onDutyNotDriving);
						objDFilter.setStartDateTime(timeWRTDriverTZ);
						objDFilter.setEndDateTime(endTimeWRTDriverTZ);
						List<DriverLog> onDutyNotDrivingHoursDetails = GenericMethods.filterRecords(oDriverLogDetails,objDFilter,"driverStatusId,startDateTime,endDateTime"); 
					    if(onDutyNotDrivingHoursDetails != null && onDutyNotDrivingHoursDetails.size()>0)
					    {
					    	for(DriverLog item : onDutyNotDrivingHoursDetails)
					    	{
					    		onDutyNotDrivingMinutes += item.getTotalMinutes();
					    	}
					    }
					    
					    objDFilter.setDriverStatusId(offDutyNotInSleeper);
				    	objDFilter.setStartDateTime(timeWRTDriverTZ);
						objDFilter.setEndDateTime(endTimeWRTDriverTZ);
						// From the off-duty passes on, the filter also carries the last record's
						// log id, and the key string adds driverLogId so that filterRecords
						// compares it too.
						objDFilter.setDriverLogId(lastDriverLogId);
					    List<DriverLog> offDutyNotInSleeperHoursDetails = GenericMethods.filterRecords(oDriverLogDetails,objDFilter,"driverStatusId,driverLogId,startDateTime,endDateTime");
					    if(offDutyNotInSleeperHoursDetails != null && offDutyNotInSleeperHoursDetails.size()>0)
					    {
					    	for(DriverLog item : offDutyNotInSleeperHoursDetails)
					    	{
					    		// Only off-duty records with under 8.0 in totalMinutes are added;
					    		// longer ones are left out of the window total.
					    		if(item.getTotalMinutes()  < 8.0 )
					    			offDutyNotInSleeperMinutes += item.getTotalMinutes();
					    	}
					    }
					    
					    objDFilter.setDriverStatusId(offDutyInSleeper);
				    	objDFilter.setStartDateTime(timeWRTDriverTZ);
						objDFilter.setEndDateTime(endTimeWRTDriverTZ);
						objDFilter.setDriverLogId(lastDriverLogId);
					    List<DriverLog> offDutyInSleeperHoursDetails = GenericMethods.filterRecords(oDriverLogDetails,objDFilter,"driverStatusId,driverLogId,startDateTime,endDateTime");  
					    if(offDutyInSleeperHoursDetails != null && offDutyInSleeperHoursDetails.size()>0)
					    {
					    	for(DriverLog item : offDutyInSleeperHoursDetails)
					    	{
					    		if(item.getTotalMinutes() < 8.0)
					    			offDutyInSleeperMinutes += item.getTotalMinutes();
					    	}			 
					    } 
				    }
				    else
				    {
				    	// On-duty branch: the last record's own length is kept apart in these two
				    	// variables and added after the filter passes.
				    	double lastDrivingMinutes = 0.0;
				    	double lastOnDutyMinutes = 0.0;
				    	drivingMinutes = 0.0;
					    offDutyNotInSleeperMinutes = 0.0;
					    offDutyInSleeperMinutes = 0.0;
					    DriverFilters objDFilter = new DriverFilters();
					    objDFilter.setDriverStatusId(onDutyDriving);
						objDFilter.setStartDateTime(timeWRTDriverTZ);
						objDFilter.setEndDateTime(endTimeWRTDriverTZ);
						// In this branch every pass, driving and on-duty included, sets the last
						// record's log id and uses the key string with driverLogId.
						objDFilter.setDriverLogId(lastDriverLogId);
						List<DriverLog> onDutyDrivingHoursDetails = GenericMethods.filterRecords(oDriverLogDetails,objDFilter,"driverStatusId,driverLogId,startDateTime,endDateTime");
					    
					    if(onDutyDrivingHoursDetails != null && onDutyDrivingHoursDetails.size()>0)
					    {
					    	for(DriverLog item : onDutyDrivingHoursDetails)
					    	{
					    		drivingMinutes += item.getTotalMinutes();
					    	}
					    }
					    objDFilter.setDriverStatusId(onDutyNotDriving);
						objDFilter.setStartDateTime(timeWRTDriverTZ);
						objDFilter.setEndDateTime(endTimeWRTDriverTZ);
						objDFilter.setDriverLogId(lastDriverLogId);
						List<DriverLog> onDutyNotDrivingHoursDetails = GenericMethods.filterRecords(oDriverLogDetails,objDFilter,"driverStatusId,driverLogId,startDateTime,endDateTime"); 
					    if(onDutyNotDrivingHoursDetails != null && onDutyNotDrivingHoursDetails.size()>0)
					    {
					    	for(DriverLog item : onDutyNotDrivingHoursDetails)
					    	{
					    		onDutyNotDrivingMinutes += item.getTotalMinutes();
					    	}
					    }
					    
					    objDFilter.setDriverStatusId(offDutyNotInSleeper);
				    	objDFilter.setStartDateTime(timeWRTDriverTZ);
						objDFilter.setEndDateTime(endTimeWRTDriverTZ);
						objDFilter.setDriverLogId(lastDriverLogId);
					    List<DriverLog> offDutyNotInSleeperHoursDetails = GenericMethods.filterRecords(oDriverLogDetails,objDFilter,"driverStatusId,driverLogId,startDateTime,endDateTime");
					    if(offDutyNotInSleeperHoursDetails != null && offDutyNotInSleeperHoursDetails.size()>0)
					    {
					    	for(DriverLog item : offDutyNotInSleeperHoursDetails)
					    	{
					    		if(item.getTotalMinutes()  < 8.0 )
					    			offDutyNotInSleeperMinutes += item.getTotalMinutes();
					    	}
					    }
					    
					    objDFilter.setDriverStatusId(offDutyInSleeper);
				    	objDFilter.setStartDateTime(timeWRTDriverTZ);
						objDFilter.setEndDateTime(endTimeWRTDriverTZ);
						objDFilter.setDriverLogId(lastDriverLogId);
					    List<DriverLog> offDutyInSleeperHoursDetails = GenericMethods.filterRecords(oDriverLogDetails,objDFilter,"driverStatusId,driverLogId,startDateTime,endDateTime");  
					    if(offDutyInSleeperHoursDetails != null && offDutyInSleeperHoursDetails.size()>0)
					    {
					    	for(DriverLog item : offDutyInSleeperHoursDetails)
					    	{
					    		if(item.getTotalMinutes() < 8.0)
					    			offDutyInSleeperMinutes += item.getTotalMinutes();
					    	}			 
					    } 
					    
					    // The newest record's length comes from its UTC start and end rather than
					    // from its totalMinutes. toMinutes truncates, so 59 minutes 59 seconds
					    // counts as 59.
					    long millis = lastRecordEndTime.getMillis() - lastRecordStartTime.getMillis();
					    // Only one of the two can match, because this branch is entered only for
					    // those two statuses. The length goes to either driving or on-duty.
					    if(lastDutyStatus == onDutyNotDriving)
					    	lastOnDutyMinutes = TimeUnit.MILLISECONDS.toMinutes(millis);
					    if(lastDutyStatus == onDutyDriving)
					    	lastDrivingMinutes = TimeUnit.MILLISECONDS.toMinutes(millis);
					        	
				    	drivingMinutes = drivingMinutes + lastDrivingMinutes;
				    	onDutyNotDrivingMinutes = onDutyNotDrivingMinutes + lastOnDutyMinutes;
				    	// Example: 480 driving + 300 on-duty + 5 off-duty minutes from the
				    	// filters, plus a 60-minute current driving record, gives 845 minutes, or
				    	// 14.08 hours, which is a violation.
				    	totalUSADrivingWindowMinutes = onDutyNotDrivingMinutes + drivingMinutes + offDutyInSleeperMinutes + offDutyNotInSleeperMinutes;
				    }
					    
				    double totalUSADrivingWindowHours = totalUSADrivingWindowMinutes / 60.0;   
					
					// Compared with the int 14, so exactly 840 minutes counts as a violation.
					if(totalUSADrivingWindowHours < USA_MAX_DRIVING_WINDOW_HOURS)
						return false;
					oDriverDetail.setViolationNotificationType(DRIVING_WINDOW_VIOLATION_NOTIFICATION_TYPE_ID+",");
					return true;
				}
				return false;
			}

			
		//US Rule : Maximum consecutive hours on-duty in a USA shift
			public static boolean maximumConsecutiveOnDutyHoursRule(DriverDetail oDriverDetail) 
			{
				// Works on a copy of the log so that sorting and consolidating do not reorder the
				// DriverDetail's list. It runs only when the first sorted record is on duty. It
				// walks back adding on-duty time and any off-duty run shorter than 30 minutes, and
				// stops at the first 30-minute off-duty run. Passing 480 minutes on the way
				// returns true at once with id 216, before any notification flags are set.
				List<DriverLog> oDriverLogDetails = new ArrayList<>();
				oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
				int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
				int onDutyDriving = oDriverDetail.getOnDutyDriving();
				DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
				double onDutyAndDrivingMinutes = 0.0;
				if(oDriverLogDetails != null && oDriverLogDetails.size()>0)
				{
					// The current status is the newest record's, so the copy is sorted first.
					GenericMethods.sortRecords(oDriverLogDetails);
					int lastDutyStatus = oDriverLogDetails.get(0).getDriverStatusId();
					long driverId = oDriverLogDetails.get(0).getDriverId();
					double consecOffDutyMinutes = 0;
					// An off-duty current status returns false without touching the notification
					// flags.
					if((lastDutyStatus == onDutyNotDriving) || (lastDutyStatus == onDutyDriving))
					{
						// The consolidated list replaces the copy and is sorted again, so the walk
						// sees consolidatedDriverLogList's records in the same order as the first
						// sort.
						oDriverLogDetails = ConsolidatedDriverLog.consolidatedDriverLogList(oDriverLogDetails,true);
						GenericMethods.sortRecords(oDriverLogDetails);
						for(DriverLog item : oDriverLogDetails)
						{
							if ((item.getDriverStatusId() == onDutyDriving) || (item.getDriverStatusId() == onDutyNotDriving))
							{
								// Any on-duty record restarts the off-duty run, so two 20-minute
								// breaks separated by work never add up to 30.
								consecOffDutyMinutes = 0;
								onDutyAndDrivingMinutes = onDutyAndDrivingMinutes + item.getTotalMinutes();
							}
							else
							{
								// Consecutive off-duty records do add up: 20 then 15 minutes make
								// 35, which ends the walk, but the first 20 had already been added
								// to the on-duty total.
								consecOffDutyMinutes = consecOffDutyMinutes + item.getTotalMinutes();
								if(consecOffDutyMinutes >= USA_MIN_SPLIT_OFF_DUTY_HOURS * 60.0)
									break;
								// Off-duty time in a run below 30 minutes counts as part of the
								// on-duty stretch. Example, newest first: 200 driving, 10 off, 150
								// on-duty, 40 off gives 200, 210 and 360, and then the 40-minute
								// run ends the walk at 360 minutes.
								if(consecOffDutyMinutes < USA_MIN_SPLIT_OFF_DUTY_HOURS * 60.0)
									onDutyAndDrivingMinutes = onDutyAndDrivingMinutes + item.getTotalMinutes();
							}
							// The test is strictly more than 480 minutes. Exactly 480 still passes
							// and leaves 0 minutes below.
							if(onDutyAndDrivingMinutes > USA_CONSECUTIVE_ONDUTY_HOURS * 60.0)
							{
								oDriverDetail.setViolationNotificationType(USA_30_MIN_BREAK_VIOLATION_NOTIFICATION_TYPE_ID+",");
								return true;
							}
						}
						// With the example's 360 minutes, 120 minutes are left; the half-time
						// target is 480 / 2 = 240.
						double totalMinutesLeft = USA_CONSECUTIVE_ONDUTY_HOURS * 60.0 - onDutyAndDrivingMinutes;
						//Check Half time left Notification need to send subject to value turn on
					    if(ENABLE_CONSEC_ONDUTY_HALF_TIMELEFT_NOTIFICATION)
					    {
					    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesLeft, USA_CONSECUTIVE_ONDUTY_HOURS * 60.0 / 2, RULESAPI_HIT_INTERVAL);
					    	oDriverDetail.setEnableHalfConsecDutyTimeLeft(isSendNotification);
					    }
					    //2nd Notification Check
					    if(ENABLE_2ND_NOTIFICATION)
					    {
					    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesLeft, SECOND_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
					    	oDriverDetail.setSend2ndNotification(isSendNotification);
					    }
					    //3rd Notification Check
					    if(ENABLE_3RD_NOTIFICATION)
					    {
					    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesLeft, THIRD_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
					    	oDriverDetail.setSend3rdNotification(isSendNotification);
					    }
					  //4th Notification Check
					    if(ENABLE_4TH_NOTIFICATION)
					    {
					    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesLeft, FOURTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
					    	oDriverDetail.setSend4thNotification(isSendNotification);
					    }
					    //5th Notification Check
					    if(ENABLE_5TH_NOTIFICATION)
					    {
					    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesLeft, FIFTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
					    	oDriverDetail.setSend5thNotification(isSendNotification);
					    }
					        
						if(oDriverDetail.isEnableHalfConsecDutyTimeLeft() || oDriverDetail.isSend2ndNotification() || oDriverDetail.isSend3rdNotification() || oDriverDetail.isSend4thNotification() || oDriverDetail.isSend5thNotification()) 
						{
							GenericMethods.updateNotificationStatus(oDriverDetail, driverId, currentUTCDate, totalMinutesLeft, "USA", NotificationTypes.USA_CONSECUTIVE_ONDUTY_NOTIFICATION);
						}
						if(onDutyAndDrivingMinutes <= USA_CONSECUTIVE_ONDUTY_HOURS * 60.0)
							return false;						
						oDriverDetail.setViolationNotificationType(CONSECUTIVE_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
						return true;
					}
					else 
						return false;
				}
				return false;
			}
			
			//US Rule : Minimum consecutive hours off-duty in a USA shift
			public static boolean minimumConsecutiveOffDutyHoursRule(DriverDetail oDriverDetail) 
			{
				// Walks the sorted copy from its first record back until a rest ends the current
				// shift: 10 hours of consecutive off-duty time or 8 hours of consecutive sleeper
				// time. It totals shift minutes, counting every record including short rests, and
				// driving minutes. It reports 203 when the shift reaches 840 minutes on a work
				// record, or 201 when driving reaches 660. Driving-left and shift-left
				// notifications are both computed after the walk, however it ended.
				List<DriverLog> oDriverLogDetails = new ArrayList<>();
				oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
				int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
				int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
				int onDutyDriving =oDriverDetail.getOnDutyDriving();
				DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
				double onDutyAndDrivingMinutes = 0.0;
				double consecOffDutyMinutes = 0, offDutySleeperConsecMinutes = 0,drivingMinutes=0;
				boolean isViolation =false;
				if(oDriverLogDetails != null && oDriverLogDetails.size()>0)
				{
					GenericMethods.sortRecords(oDriverLogDetails);
					long driverId = oDriverLogDetails.get(oDriverLogDetails.size()-1).getDriverId();
					int count = 0 , listSize = oDriverLogDetails.size();
					for(DriverLog item : oDriverLogDetails) 
					{
						count++;
						// Off-duty and sleeper records both extend the rest run; any other status
						// resets it in the else branch below.
						if(item.getDriverStatusId() ==  offDutyInSleeperBerth || item.getDriverStatusId() == offDutyNotInSleeperBerth)
						{
							// An off-duty record that is the last one in the list ends the walk
							// without a violation, so it is never counted.
							if(count == listSize){
								isViolation =false;
								break;
							}
							// A single off-duty record of 600 minutes or more is a full rest on
							// its own. It ends the walk before its minutes are added anywhere.
							if(item.getTotalMinutes() >= USA_MIN_CONSECUTIVE_OFFDUTY_HOURS*60.0){
								isViolation =false;
								break;
							}
							else
							{
									// Shorter rests count toward both the rest run and the shift
									// total, so a 60-minute break lengthens the shift.
									consecOffDutyMinutes =  consecOffDutyMinutes + item.getTotalMinutes();
									if(item.getDriverStatusId() ==  offDutyInSleeperBerth){
										offDutySleeperConsecMinutes =  offDutySleeperConsecMinutes + item.getTotalMinutes();
									}			
									
									onDutyAndDrivingMinutes = onDutyAndDrivingMinutes + item.getTotalMinutes(); 
							}
						}
						else
						{
							// Work breaks both runs, so a 300-minute sleeper stint and a
							// 200-minute one separated by work do not reach 480 together.
							consecOffDutyMinutes = 0.0;
							offDutySleeperConsecMinutes = 0.0;
							onDutyAndDrivingMinutes = onDutyAndDrivingMinutes + item.getTotalMinutes();
							if (item.getDriverStatusId() == onDutyDriving)
								drivingMinutes =  drivingMinutes + item.getTotalMinutes();
						}
						// These checks run in this order after each record: a completed rest wins
						// first, and the shift limit is tested before driving. Example, newest
						// first: 300 driving, 60 off, 120 on-duty, 400 driving. The shift total
						// goes 300, 360, 480, 880, and driving reaches 700. On the last record the
						// shift check fires first, so the result is 203, not 201.
						if (consecOffDutyMinutes >= USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60.0){
							isViolation =false;
							break;
						}
						else if (offDutySleeperConsecMinutes >= USA_MIN_SLEEPER_BERTH_HOURS * 60){	
							isViolation =false;
							break;
						}
						else if (onDutyAndDrivingMinutes >= USA_MAX_DRIVING_WINDOW_HOURS * 60 && consecOffDutyMinutes == 0){
							oDriverDetail.setViolationNotificationType(DRIVING_WINDOW_VIOLATION_NOTIFICATION_TYPE_ID+",");
							isViolation =true;
							break;
						}
						else if (drivingMinutes >= USA_MAX_DRIVING_HOURS * 60.0){
							oDriverDetail.setViolationNotificationType(DRIVING_VIOLATION_NOTIFICATION_TYPE_ID+",");
							isViolation =true;
							break;
						}
						
					}
					
				    // Minutes left come from wherever the walk stopped, violation included, so
				    // they can be negative.
				    double totalMinutesDrivingLeft = USA_MAX_DRIVING_HOURS * 60.0 - drivingMinutes;
				    //Check Half time left Notification need to send subject to value turn on
				    if(ENABLE_DRIVING_HALF_TIMELEFT_NOTIFICATION)
				    {
				    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesDrivingLeft, USA_MAX_DRIVING_HOURS * 60.0 / 2, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setEnableHalfDrivingTimeLeft(isSendNotification);
				    }
				    //2nd Notification Check
				    if(ENABLE_2ND_NOTIFICATION)
				    {
				    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesDrivingLeft, SECOND_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend2ndNotification(isSendNotification);
				    }
				    //3rd Notification Check
				    if(ENABLE_3RD_NOTIFICATION)
				    {
				    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesDrivingLeft, THIRD_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend3rdNotification(isSendNotification);
				    }
				  //4th Notification Check
				    if(ENABLE_4TH_NOTIFICATION)
				    {
				    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesDrivingLeft, FOURTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend4thNotification(isSendNotification);
				    }
				    //5th Notification Check
				    if(ENABLE_5TH_NOTIFICATION)
				    {
				    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesDrivingLeft, FIFTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend5thNotification(isSendNotification);
				    }
				    
					if(oDriverDetail.isEnableHalfDrivingTimeLeft() || oDriverDetail.isSend2ndNotification() || oDriverDetail.isSend3rdNotification() || oDriverDetail.isSend4thNotification() || oDriverDetail.isSend5thNotification()) 
					{
						GenericMethods.updateNotificationStatus(oDriverDetail, driverId, currentUTCDate, totalMinutesDrivingLeft, "USA", NotificationTypes.USA_DRIVING_NOTIFICATION);
					}
					
					// The shift total drives a second set of flags: 840 minus shift minutes. These
					// overwrite the 2nd to 5th flags just set from driving, after the driving
					// notification was already sent.
					double totalMinutesAccountableLeft = USA_MAX_DRIVING_WINDOW_HOURS * 60 - onDutyAndDrivingMinutes;
					//2nd Notification Check
				    if(ENABLE_2ND_NOTIFICATION)
				    {
				    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesAccountableLeft, SECOND_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend2ndNotification(isSendNotification);
				    }
				    //3rd Notification Check
				    if(ENABLE_3RD_NOTIFICATION)
				    {
				    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesAccountableLeft, THIRD_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend3rdNotification(isSendNotification);
				    }
				    //4th Notification Check
				    if(ENABLE_4TH_NOTIFICATION)
				    {
				    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesAccountableLeft, FOURTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend4thNotification(isSendNotification);
				    }
				    //5th Notification Check
				    if(ENABLE_5TH_NOTIFICATION)
				    {
				    	boolean isSendNotification = GenericMethods.isNotificationToSend(totalMinutesAccountableLeft, FIFTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend5thNotification(isSendNotification);
				    }
				
					// The half-time flag read here is still the driving one set above, because
					// this second set has no half-time check of its own.
					if(oDriverDetail.isEnableHalfDrivingTimeLeft() || oDriverDetail.isSend2ndNotification() || oDriverDetail.isSend3rdNotification() || oDriverDetail.isSend4thNotification() || oDriverDetail.isSend5thNotification()) 
					{
						GenericMethods.updateNotificationStatus(oDriverDetail, driverId, currentUTCDate, totalMinutesAccountableLeft, "USA", NotificationTypes.USA_SHIFT_NOTIFICATION);
					}
					if (isViolation)
						return true;
					else 
						return false;
				}
				return false;
			}
			
			//US Rule : For USA - 7 days working
		   public static boolean usa7daysWorkingRule(DriverDetail oDriverDetail) 
		   {
				// Totals on-duty minutes over the latest record's day and the six days before it,
				// walking the sorted copy, and reports 206 when the total passes 3600. A 34-hour
				// off-duty run, or a record marking a change to cycle id 3 or 4, ends the count
				// early; the minutes counted up to that point become the used cycle time. Cycle
				// used and remaining minutes are written to the DriverDetail for any non-empty
				// log, before the violation decision.
				List<DriverLog> oDriverLogDetails = new ArrayList<>();
				oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
				int offDutyNotInSleeper = oDriverDetail.getOffDutyNotInSleeper();
				int offDutyInSleeper = oDriverDetail.getOffDutyInSleeper();
				DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
				double onDutyAndDrivingMinutes = 0.0; 
				// Starts as true; both the empty-window check and every loop pass overwrite it.
				boolean sevenDayRuleViolationStatus = true;
				double consecutiveOffDutyMinutes= 0.0;
				double cycleUsedMinutes = 0.0;
				boolean cycleSignalOccured = false;
				if(oDriverLogDetails != null && oDriverLogDetails.size()>0)
				{
					GenericMethods.sortRecords(oDriverLogDetails);
					long driverId = oDriverLogDetails.get(oDriverLogDetails.size()-1).getDriverId();
					long offsetSeconds = oDriverDetail.getOffsetFromUTC() * 60 * 60;
					// The lower bound is the first sorted record's end, shifted into the driver's
					// zone, minus six days. The upper bound is that record's UTC end as stored.
					DateTime latestDayWRTDriverTZ = GenericMethods.timeWithReferenceToUserTimeZone(oDriverLogDetails.get(0).getUtcEndDateTime(),offsetSeconds);
					DateTime last7DaysDate = latestDayWRTDriverTZ.minusDays(NO_OF_DAYS_RETURNING_TO_SAME_LOC);
					DriverFilters objDFilter = new DriverFilters();
					objDFilter.setStartDateTime(last7DaysDate);
					objDFilter.setEndDateTime(oDriverLogDetails.get(0).getUtcEndDateTime());
					List<DriverLog> oLast7DaysLogDetails = GenericMethods.filterRecords(oDriverLogDetails,objDFilter,"startDateTime,endDateTime"); 
					if (oLast7DaysLogDetails == null || oLast7DaysLogDetails.size() == 0)
					{
						// No logs within the last seven days: no violation
						sevenDayRuleViolationStatus = false;
					}
					
					for(DriverLog item : oLast7DaysLogDetails)
			    	{
						// Off-duty and sleeper records extend the rest run without adding to the
						// cycle total. Any other status resets the run and adds its minutes.
						if ((item.getDriverStatusId() == offDutyInSleeper) || (item.getDriverStatusId() == offDutyNotInSleeper)) 
							consecutiveOffDutyMinutes = consecutiveOffDutyMinutes + item.getTotalMinutes();
						else
						{
							consecutiveOffDutyMinutes = 0;
							onDutyAndDrivingMinutes = onDutyAndDrivingMinutes + item.getTotalMinutes();
						}
						
						// Only a total strictly above 3600 minutes is a violation. The total only
						// resets at the break points below, which end the walk, so once set the
						// violation stays.
						if (onDutyAndDrivingMinutes > USA_7_DAY_MAX_ONDUTY_HOURS * 60.0) 
						{
							sevenDayRuleViolationStatus = true;
							// When cycle calculation is requested, the walk goes on past the
							// violation so the used minutes cover the whole window. Otherwise it
							// stops at the first breach.
							if(!oDriverDetail.isCycleCalculation())
							   break;
						}
						else
							sevenDayRuleViolationStatus = false;
						
						// 34 hours is 2040 minutes. Reaching it saves the minutes counted so far
						// as used cycle time and stops the walk. Example: 600 on-duty then 2100
						// off-duty minutes give 600 used and 3600 - 600 = 3000 remaining.
						if(consecutiveOffDutyMinutes >= USA_CYCLE_RESTART_HOURS * 60.0){
							cycleSignalOccured = true;
							cycleUsedMinutes = onDutyAndDrivingMinutes;
							onDutyAndDrivingMinutes = 0.0;
							break;
						}
						
						// A record flagged as a cycle change to id 3 or 4 ends the count the same
						// way a restart does.
						if(item.isCycleChanged())
						{
							if((item.getCurrentCyleId() == 3 || item.getCurrentCyleId() == 4))
							{
								cycleSignalOccured = true;
								cycleUsedMinutes = onDutyAndDrivingMinutes;
								onDutyAndDrivingMinutes = 0.0;
								break;
							}
						}
			    	}
					
					double cycleRemainingMinutes = 0.0;
					double cycleUsedMinute = 0.0;
					// Both branches report the same count. After a break point it was copied into
					// cycleUsedMinutes before being zeroed; otherwise the running total is used
					// directly.
					if(cycleSignalOccured)
					{
						cycleRemainingMinutes = (USA_7_DAY_MAX_ONDUTY_HOURS*60) - cycleUsedMinutes;
						cycleUsedMinute = cycleUsedMinutes;
					}
					else
					{
						cycleRemainingMinutes = (USA_7_DAY_MAX_ONDUTY_HOURS*60) - onDutyAndDrivingMinutes;
						cycleUsedMinute = onDutyAndDrivingMinutes;
					}
					oDriverDetail.setCycleRemainingMinutes(cycleRemainingMinutes);
					oDriverDetail.setCycleUsedMinutes(cycleUsedMinute);
					// A violation returns before the notification checks, so the flags keep the
					// values left by earlier rules.
					if (sevenDayRuleViolationStatus)
					{
						oDriverDetail.setViolationNotificationType(SEVEN_DAY_WORKING_VIOLATION_NOTIFICATION_TYPE_ID+",");
						return true;
					}
					
					// Check the notification status
					if(ENABLE_2ND_NOTIFICATION)
				    {
				    	// Only the 2nd to 5th thresholds are checked, and the test below skips the
				    	// half-time flags, so cycle notifications come only from 30, 20, 10 and 60
				    	// minutes left. For example, 3540 minutes used leaves 60 remaining.
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(cycleRemainingMinutes, SECOND_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend2ndNotification(isSendNitification);
				    }
			        //3rd Notification Check
				    if(ENABLE_3RD_NOTIFICATION)
				    {
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(cycleRemainingMinutes, THIRD_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend3rdNotification(isSendNitification);
				    }
				  //4th Notification Check
				    if(ENABLE_4TH_NOTIFICATION)
				    {
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(cycleRemainingMinutes, FOURTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend4thNotification(isSendNitification);
				    }
				    //5th Notification Check
				    if(ENABLE_5TH_NOTIFICATION)
				    {
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(cycleRemainingMinutes, FIFTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend5thNotification(isSendNitification);
				    }

					
					if(oDriverDetail.isSend2ndNotification() || oDriverDetail.isSend3rdNotification() || oDriverDetail.isSend4thNotification() || oDriverDetail.isSend5thNotification()) 
					{
						// Reported under the 6-day notification type, which matches the six days
						// subtracted above.
						GenericMethods.updateNotificationStatus(oDriverDetail, driverId, currentUTCDate, cycleRemainingMinutes, "USA", NotificationTypes.USA_6_DAYRULE_NOTIFICATION);
					}
					
					return false;					
				}
				return false;
			}
			/**
			 * Runs the same walk as the 7-day rule, but over the latest day and the seven before
			 * it, with a cap of 70 × 60 = 4200 minutes. It reports id 207 and uses the 7-day
			 * notification type. driverId is declared outside the if and stays 0 when the log is
			 * empty.
			 */
			public static boolean usa8daysWorkingRule(DriverDetail oDriverDetail) 
			{
				List<DriverLog> oDriverLogDetails = new ArrayList<>();
				oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
				int offDutyNotInSleeper = oDriverDetail.getOffDutyNotInSleeper();
				int offDutyInSleeper = oDriverDetail.getOffDutyInSleeper();
				DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
				long driverId =0L;
				double onDutyAndDrivingMinutes = 0.0; 
				boolean eightDayRuleViolationStatus = true;
				double consecutiveOffDutyMinutes= 0.0;
				double cycleUsedMinutes = 0.0;
				boolean cycleSignalOccured = false;
				if(oDriverLogDetails != null && oDriverLogDetails.size()>0)
				{
					GenericMethods.sortRecords(oDriverLogDetails);
					driverId = oDriverLogDetails.get(oDriverLogDetails.size()-1).getDriverId();
					long offsetSeconds = oDriverDetail.getOffsetFromUTC() * 60 * 60;
					DateTime latestDayWRTDriverTZ = GenericMethods.timeWithReferenceToUserTimeZone(oDriverLogDetails.get(0).getUtcEndDateTime(),offsetSeconds);
					// Goes seven days back from the driver-zone end of the first sorted record,
					// against six days in the 7-day rule.
					DateTime last8DaysDate = latestDayWRTDriverTZ.minusDays(7);
					DriverFilters objDFilter = new DriverFilters();
					objDFilter.setStartDateTime(last8DaysDate);
					objDFilter.setEndDateTime(oDriverLogDetails.get(0).getUtcEndDateTime());
					List<DriverLog> oLast8DaysLogDetails = GenericMethods.filterRecords(oDriverLogDetails,objDFilter,"startDateTime,endDateTime");
					
			    	if (oLast8DaysLogDetails == null || oLast8DaysLogDetails.size() == 0)
					{
						// No logs within the last eight days: no violation
						eightDayRuleViolationStatus = false;
					}
					for(DriverLog item : oLast8DaysLogDetails)
			    	{
						if ((item.getDriverStatusId() == offDutyInSleeper) || (item.getDriverStatusId() == offDutyNotInSleeper))
							consecutiveOffDutyMinutes = consecutiveOffDutyMinutes + item.getTotalMinutes();
						else
						{
							consecutiveOffDutyMinutes=0;
							onDutyAndDrivingMinutes = onDutyAndDrivingMinutes + item.getTotalMinutes();
						}
						// Example: on-duty records summing to 4250 minutes pass 4200, so id 207 is
						// set and the method returns true after the cycle figures are written,
						// with -50 remaining.
						if (onDutyAndDrivingMinutes > USA_8_DAY_MAX_ONDUTY_HOURS * 60.0) 
						{
							eightDayRuleViolationStatus = true;
							if(!oDriverDetail.isCycleCalculation()) 
								break;
						}
						else
							eightDayRuleViolationStatus = false;
						
						// A 2040-minute off-duty run or a cycle change to id 3 or 4 stops the
						// count, just as in the 7-day rule.
						if(consecutiveOffDutyMinutes >= USA_CYCLE_RESTART_HOURS * 60.0){
							cycleSignalOccured = true;
							cycleUsedMinutes = onDutyAndDrivingMinutes;
							onDutyAndDrivingMinutes = 0.0;
							break;
						}
						if(item.isCycleChanged())
						{
							if((item.getCurrentCyleId() == 3 || item.getCurrentCyleId() == 4))
							{
								cycleSignalOccured = true;
								cycleUsedMinutes = onDutyAndDrivingMinutes;
								onDutyAndDrivingMinutes = 0.0;
								break;
							}
						}
			    	}
					
					double cycleRemainingMinutes = 0.0;
					double cycleUsedMinute = 0.0;
					if(cycleSignalOccured)
					{
						cycleRemainingMinutes = (USA_8_DAY_MAX_ONDUTY_HOURS*60) - cycleUsedMinutes;
						cycleUsedMinute = cycleUsedMinutes;
					}
					else
					{
						cycleRemainingMinutes = (USA_8_DAY_MAX_ONDUTY_HOURS*60) - onDutyAndDrivingMinutes;
						cycleUsedMinute = onDutyAndDrivingMinutes;
					}
					
					oDriverDetail.setCycleRemainingMinutes(cycleRemainingMinutes);
					oDriverDetail.setCycleUsedMinutes(cycleUsedMinute);
					if (eightDayRuleViolationStatus)
					{
						oDriverDetail.setViolationNotificationType(EIGHT_DAY_WORKING_VIOLATION_NOTIFICATION_TYPE_ID+",");
						return true;
					}
					
					if(ENABLE_2ND_NOTIFICATION)
				    {
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(cycleRemainingMinutes, SECOND_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend2ndNotification(isSendNitification);
				    }
			        //3rd Notification Check
				    if(ENABLE_3RD_NOTIFICATION)
				    {
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(cycleRemainingMinutes, THIRD_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend3rdNotification(isSendNitification);
				    }
				  //4th Notification Check
				    if(ENABLE_4TH_NOTIFICATION)
				    {
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(cycleRemainingMinutes, FOURTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend4thNotification(isSendNitification);
				    }
				    //5th Notification Check
				    if(ENABLE_5TH_NOTIFICATION)
				    {
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(cycleRemainingMinutes, FIFTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend5thNotification(isSendNitification);
				    }

					
					if(oDriverDetail.isSend2ndNotification()  || oDriverDetail.isSend3rdNotification() || oDriverDetail.isSend4thNotification() || oDriverDetail.isSend5thNotification()) 
					{
						GenericMethods.updateNotificationStatus(oDriverDetail, driverId, currentUTCDate, cycleRemainingMinutes, "USA", NotificationTypes.USA_7_DAYRULE_NOTIFICATION);
					}
					
					return false;
					
				}
				return false;
			}
			
			//US Rule : For USA - Max Driving Rule in a Eight By Eight shift of USA
			public static boolean usaMaxDrivingRuleInShiftEightByEightRule(DriverDetail oDriverDetail) 
			{
				// Walks back through the consolidated, sorted copy to find where the current shift
				// began under the split sleeper pattern: one sleeper period of 480 minutes or more
				// plus a rest of 120 to 479 minutes. On the way it counts driving minutes and
				// accountable shift minutes. Driving over 660 minutes is checked only while no
				// 120-minute rest is under way, and returns 201. Afterwards the smaller of
				// driving-left and shift-left feeds the driving notifications.
				List<DriverLog> oDriverLogDetails = new ArrayList<>();
				oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
				int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
				int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
				int onDutyDriving = oDriverDetail.getOnDutyDriving();
				boolean is16HourExceptionEnabled = oDriverDetail.isIs16HourExceptionEnabled();
				DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
				double drivingMinutes = 0.0;
				double accountableMinutes = 0.0; 
				double consecutiveOffDutyMinutes= 0.0, offDutySleeperConsecMinutes = 0;
				boolean isViolation = false, isFirstSBFound= false, isSecondSBFound=false , second8HrsSBFound = false;
				int SB8hrCount =0;
				if(oDriverLogDetails != null && oDriverLogDetails.size()>0)
				{
					oDriverLogDetails = ConsolidatedDriverLog.consolidatedDriverLogList(oDriverLogDetails,true);
					GenericMethods.sortRecords(oDriverLogDetails);
					long driverId = oDriverLogDetails.get(oDriverLogDetails.size()-1).getDriverId();
					int count = 0 , listSize = oDriverLogDetails.size();
					for(DriverLog item : oDriverLogDetails) 
					{
						count++;
						if(item.getDriverStatusId() ==  offDutyInSleeperBerth || item.getDriverStatusId() == offDutyNotInSleeperBerth)
						{
							if(count == listSize){
								isViolation =false;
								break;
							}
							// 600 minutes in one off-duty record is a full 10-hour rest, which
							// ends the walk with no violation.
							if(item.getTotalMinutes() >= 600.0){
								isViolation =false;
								break;
							}
							else if(item.getTotalMinutes() >= 120.0)
							{
								// A 120 to 479-minute rest adds to both rest counters and to
								// accountable time, whatever its off-duty status. So a plain
								// off-duty record of 200 minutes can serve as the short sleeper
								// part.
								if(item.getTotalMinutes() >= 120.0 && item.getTotalMinutes() < 480.0)
								{
								consecutiveOffDutyMinutes =  consecutiveOffDutyMinutes + item.getTotalMinutes();
								offDutySleeperConsecMinutes =  offDutySleeperConsecMinutes + item.getTotalMinutes();
								accountableMinutes = accountableMinutes + item.getTotalMinutes();
								}
								// A non-sleeper rest of 480 minutes or more counts only as shift
								// time; it does not count as the long sleeper part.
								if(item.getDriverStatusId() == offDutyNotInSleeperBerth && item.getTotalMinutes() >= 480.0){
									accountableMinutes = accountableMinutes + item.getTotalMinutes();
								}
								// Only a sleeper record of 480 minutes or more fills the long
								// part, and SB8hrCount counts how many such records the walk has
								// met.
								if(item.getTotalMinutes() >= 480.0 && item.getDriverStatusId() == offDutyInSleeperBerth){
									offDutySleeperConsecMinutes =  offDutySleeperConsecMinutes + item.getTotalMinutes();
									SB8hrCount++;
								}
								
							}
							else
							{
								// Rests under 120 minutes are shift time and lengthen the plain
								// off-duty run, but do not touch the sleeper counter.
								consecutiveOffDutyMinutes = consecutiveOffDutyMinutes + item.getTotalMinutes();
								accountableMinutes = accountableMinutes + item.getTotalMinutes();
							}
						}
						else
						{
							// Work resets both runs, so rest pieces combine only when they are
							// consecutive.
							consecutiveOffDutyMinutes = 0;
							offDutySleeperConsecMinutes = 0;
							accountableMinutes = accountableMinutes + item.getTotalMinutes();
							if (item.getDriverStatusId() == onDutyDriving)
								drivingMinutes =  drivingMinutes + item.getTotalMinutes();
						}
						
						// Short rests can add up to 600 minutes across consecutive records, which
						// also ends the walk as a full rest.
						if (consecutiveOffDutyMinutes >= 600.0){
							isViolation =false;
							break;
						}
						// The sleeper counter decides the stage: 480 or more marks the long part
						// found, 120 to 479 marks the short part, and below 120 the driving check
						// runs. Example: 500 driving, 100 off, 200 driving reaches 700 driving
						// minutes on the third record with the counter at 0, so the method returns
						// 201.
						if (offDutySleeperConsecMinutes >= 480.0){	
							isFirstSBFound = true;
							// Meeting a second 480-minute sleeper record after the first one also
							// ends the walk, through the check below.
							if(SB8hrCount >1)
								second8HrsSBFound =true;
						}
						else if (offDutySleeperConsecMinutes >= 120.0){
							isSecondSBFound = true;
						}
						else {
							if (drivingMinutes > USA_MAX_DRIVING_HOURS * 60.0){
								oDriverDetail.setViolationNotificationType(DRIVING_VIOLATION_NOTIFICATION_TYPE_ID+",");
								isViolation =true;
								break;
							}
						}
						if (isFirstSBFound && isSecondSBFound){
							// With both parts found, the plain off-duty run is taken back out of
							// the shift time if it is at least 120 minutes and the sleeper counter
							// is at 480 or more; then the walk stops.
							if(consecutiveOffDutyMinutes >= 120.0 && offDutySleeperConsecMinutes >= 480.0){
								accountableMinutes = accountableMinutes - consecutiveOffDutyMinutes;
							}
							break;
						}
						else if (isFirstSBFound && second8HrsSBFound){
							isViolation =false;
							break;
						}
					
					}
					// Example: 600 driving and 800 accountable minutes with no 16-hour exception
					// give 60 minutes of driving left and 840 - 800 = 40 minutes of shift left, so
					// 40 is used for all notifications.
					double totalMinutesDrivingLeft = USA_MAX_DRIVING_HOURS * 60.0 - drivingMinutes;
					// The 16-hour exception flag on the DriverDetail raises the shift limit from
					// 840 to 960 minutes.
					double totalMinutesShiftLeft = (is16HourExceptionEnabled ? 16 : 14) * 60 - accountableMinutes;
				    if (totalMinutesShiftLeft < totalMinutesDrivingLeft)
				    	totalMinutesDrivingLeft = totalMinutesShiftLeft;

				    
				    //Check Half time left Notification need to send subject to value turn on
				    if(ENABLE_DRIVING_HALF_TIMELEFT_NOTIFICATION)
				    {
				    	// The half-time target here is half the accountable minutes, not half a
				    	// fixed limit; with 800 accountable minutes it is 400.
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesDrivingLeft, accountableMinutes/2, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setEnableHalfDrivingTimeLeft(isSendNitification);
				    }
				    //2nd Notification Check
				    if(ENABLE_2ND_NOTIFICATION)
				    {
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesDrivingLeft, SECOND_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend2ndNotification(isSendNitification);
				    }
				    //3rd Notification Check
				    if(ENABLE_3RD_NOTIFICATION)
				    {
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesDrivingLeft, THIRD_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend3rdNotification(isSendNitification);
				    }
				  //4th Notification Check
				    if(ENABLE_4TH_NOTIFICATION)
				    {
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesDrivingLeft, FOURTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend4thNotification(isSendNitification);
				    }
				    //5th Notification Check
				    if(ENABLE_5TH_NOTIFICATION)
				    {
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesDrivingLeft, FIFTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend5thNotification(isSendNitification);
				    }

					
					if(oDriverDetail.isEnableHalfDrivingTimeLeft() || oDriverDetail.isSend2ndNotification()  || oDriverDetail.isSend3rdNotification() || oDriverDetail.isSend4thNotification() || oDriverDetail.isSend5thNotification()) 
					{
						GenericMethods.updateNotificationStatus(oDriverDetail, driverId, currentUTCDate, totalMinutesDrivingLeft, "USA", NotificationTypes.USA_DRIVING_NOTIFICATION);
					}
					
					if (isViolation)
						return true;
					else 
						return false;
				}
				return false;
			}
			

			//US Rule : Maximum on-duty hours in a Eight By Eight shift of USA
			    
			public static boolean usaMaxOnDutyRuleInShift(DriverDetail oDriverDetail) 
			{
				// Runs the same backward walk as the driving shift rule, without counting repeated
				// 480-minute sleeper records. It judges on-duty time, driving and not-driving
				// together, against 840 minutes, or 960 with the 16-hour exception. It returns 224
				// or 202 when the limit is exceeded. Accountable minutes are kept only for the
				// half-time target.
				List<DriverLog> oDriverLogDetails = new ArrayList<>();
				oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
				int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
				int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
				int onDutyDriving = oDriverDetail.getOnDutyDriving();
				int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
				DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
				boolean is16HourExceptionEnabled = oDriverDetail.isIs16HourExceptionEnabled();
				double accountableMinutes = 0.0;
				double onDutyMinutes = 0.0; 
				
				double consecutiveOffDutyMinutes= 0.0, offDutySleeperConsecMinutes = 0;
				boolean isViolation = false, isFirstSBFound= false, isSecondSBFound=false ;
				if(oDriverLogDetails != null && oDriverLogDetails.size()>0)
				{
					oDriverLogDetails = ConsolidatedDriverLog.consolidatedDriverLogList(oDriverLogDetails,true);
					GenericMethods.sortRecords(oDriverLogDetails);
					long driverId = oDriverLogDetails.get(oDriverLogDetails.size()-1).getDriverId();
					int count = 0 , listSize = oDriverLogDetails.size();
					for(DriverLog item : oDriverLogDetails) 
					{
						count++;
						if(item.getDriverStatusId() ==  offDutyInSleeperBerth || item.getDriverStatusId() == offDutyNotInSleeperBerth)
						{
							if(count == listSize){
								isViolation =false;
								break;
							}
							if(item.getTotalMinutes() >= 600.0){
								isViolation =false;
								break;
							}
							else if(item.getTotalMinutes() >= 120.0)
							{
								
								if(item.getTotalMinutes() >= 120.0 && item.getTotalMinutes() < 480.0)
								{
								consecutiveOffDutyMinutes =  consecutiveOffDutyMinutes + item.getTotalMinutes();
								offDutySleeperConsecMinutes =  offDutySleeperConsecMinutes + item.getTotalMinutes();
								accountableMinutes = accountableMinutes + item.getTotalMinutes();
								}
								
								if(item.getTotalMinutes() >= 480.0 && item.getDriverStatusId() == offDutyInSleeperBerth){
									offDutySleeperConsecMinutes =  offDutySleeperConsecMinutes + item.getTotalMinutes();
								}
								
							}
							else
							{
								consecutiveOffDutyMinutes = consecutiveOffDutyMinutes + item.getTotalMinutes();
								accountableMinutes = accountableMinutes + item.getTotalMinutes();
							}
						}
						else
						{
							consecutiveOffDutyMinutes = 0;
							offDutySleeperConsecMinutes = 0;
							accountableMinutes = accountableMinutes + item.getTotalMinutes();
							// Both driving and not-driving time count here. The split sleeper
							// rules below count only not-driving time.
							if (item.getDriverStatusId() == onDutyNotDriving || item.getDriverStatusId() == onDutyDriving )
							onDutyMinutes = onDutyMinutes + item.getTotalMinutes();
						}
						
						if (consecutiveOffDutyMinutes >= 600.0){
							isViolation =false;
							break;
						}
						if (offDutySleeperConsecMinutes >= 480.0){	
							isFirstSBFound = true;
						}
						else if (offDutySleeperConsecMinutes >= 120.0){
							isSecondSBFound = true;
						}
						else {
							// The test is strictly over the limit. Example: 850 on-duty minutes
							// without the exception pass 840 and return 202; with the exception
							// they stay under 960.
							if (onDutyMinutes > (is16HourExceptionEnabled ? 16.0 : 14.0) * 60.0){
								if(is16HourExceptionEnabled)
									oDriverDetail.setViolationNotificationType(EXTENDED_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
								else
									oDriverDetail.setViolationNotificationType(ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
								isViolation =true;
								break;
							}
						}
						// Finding both parts ends the walk without a violation. This rule has no
						// separate stop for two long sleeper records.
						if  (isFirstSBFound && isSecondSBFound){
							if(consecutiveOffDutyMinutes >= 120.0 && offDutySleeperConsecMinutes >= 480.0){
								accountableMinutes = accountableMinutes - consecutiveOffDutyMinutes;
							}
							break;
							
						}
					}
					// Minutes left are measured from on-duty minutes, but the half-time flag
					// written is the driving one, and its target is half the accountable minutes.
					double totalMinutesOnDutyLeft = (is16HourExceptionEnabled ? 16.0 : 14.0) * 60.0 - onDutyMinutes;
				    //Check Half time left Notification need to send subject to value turn on
				    if(ENABLE_DRIVING_HALF_TIMELEFT_NOTIFICATION)
				    {
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesOnDutyLeft, accountableMinutes/2, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setEnableHalfDrivingTimeLeft(isSendNitification);
				    }
					//2nd Notification Check
				    if(ENABLE_2ND_NOTIFICATION)
				    {
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesOnDutyLeft, SECOND_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend2ndNotification(isSendNitification);
				    }
				    //3rd Notification Check
				    if(ENABLE_3RD_NOTIFICATION)
				    {
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesOnDutyLeft, THIRD_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend3rdNotification(isSendNitification);
				    }
					//4th Notification Check
				    if(ENABLE_4TH_NOTIFICATION)
				    {
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesOnDutyLeft, FOURTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend4thNotification(isSendNitification);
				    }
				    //5th Notification Check
				    if(ENABLE_5TH_NOTIFICATION)
				    {
				    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesOnDutyLeft, FIFTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
				    	oDriverDetail.setSend5thNotification(isSendNitification);
				    }

					
					if(oDriverDetail.isEnableHalfDrivingTimeLeft() || oDriverDetail.isSend2ndNotification()  || oDriverDetail.isSend3rdNotification() || oDriverDetail.isSend4thNotification() || oDriverDetail.isSend5thNotification()) 
					{
						GenericMethods.updateNotificationStatus(oDriverDetail, driverId, currentUTCDate, totalMinutesOnDutyLeft, "USA", NotificationTypes.USA_ONDUTY_NOTIFICATION);
					}
					
					if (isViolation)
						return true;
					else 
						return false;
				}
				return false;
			}
			
			//US Rule : For USA - split sleeper berth rule of Eight By Eight shift of USA
			
				public static boolean usaSplitSleeperBerthRuleEightByEight(DriverDetail oDriverDetail) 
				{
					// Walks the consolidated, sorted copy like the shift rules above. It reports
					// the shift window breach (225 or 203) when accountable minutes pass 840, or
					// 960 with the 16-hour exception, on a record that leaves the rest run at
					// zero. Otherwise, not-driving minutes over the same limit give 224 or 202.
					// Both sleeper parts, a 10-hour rest or two long sleeper records end the walk
					// without a violation. Only shift-left notifications follow, under the shift
					// notification type.
					List<DriverLog> oDriverLogDetails = new ArrayList<>();
					oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
					int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
					int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
					int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
					DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
					boolean is16HourExceptionEnabled = oDriverDetail.isIs16HourExceptionEnabled();
					double accountableMinutes = 0.0;
					double onDutyMinutes = 0.0; 
					
					double consecutiveOffDutyMinutes= 0.0, offDutySleeperConsecMinutes = 0;
					boolean isViolation = false, isFirstSBFound= false, isSecondSBFound=false , second8HrsSBFound = false; 
					int SB8hrCount =0;
					if(oDriverLogDetails != null && oDriverLogDetails.size()>0)
					{
						oDriverLogDetails = ConsolidatedDriverLog.consolidatedDriverLogList(oDriverLogDetails,true);
						GenericMethods.sortRecords(oDriverLogDetails);
						long driverId = oDriverLogDetails.get(oDriverLogDetails.size()-1).getDriverId();
						int count = 0 , listSize = oDriverLogDetails.size();
						for(DriverLog item : oDriverLogDetails) 
						{
							count++;
							if(item.getDriverStatusId() ==  offDutyInSleeperBerth || item.getDriverStatusId() == offDutyNotInSleeperBerth)
							{
								if(count == listSize){
									isViolation =false;
									break;
								}
								if(item.getTotalMinutes() >= 600.0){
									isViolation =false;
									break;
								}
								else if(item.getTotalMinutes() >= 120.0)
								{
									
									if(item.getTotalMinutes() >= 120.0 && item.getTotalMinutes() < 480.0)
									{
									consecutiveOffDutyMinutes =  consecutiveOffDutyMinutes + item.getTotalMinutes();
									offDutySleeperConsecMinutes =  offDutySleeperConsecMinutes + item.getTotalMinutes();
									// Once the long sleeper part has been seen, a later 120 to
									// 479-minute rest no longer adds to accountable time.
									if (!isFirstSBFound)
										accountableMinutes = accountableMinutes + item.getTotalMinutes();
									
									}
									
									if(item.getDriverStatusId() == offDutyNotInSleeperBerth && item.getTotalMinutes() >= 480.0){
										accountableMinutes = accountableMinutes + item.getTotalMinutes();
									}
									
									if(item.getTotalMinutes() >= 480.0 && item.getDriverStatusId() == offDutyInSleeperBerth){
										offDutySleeperConsecMinutes =  offDutySleeperConsecMinutes + item.getTotalMinutes();
										SB8hrCount++;
									}
									
								}
								else
								{
									consecutiveOffDutyMinutes = consecutiveOffDutyMinutes + item.getTotalMinutes();
									accountableMinutes = accountableMinutes + item.getTotalMinutes();
								}
							}
							else
							{
								consecutiveOffDutyMinutes = 0;
								offDutySleeperConsecMinutes = 0;
								accountableMinutes = accountableMinutes + item.getTotalMinutes();
								// Only not-driving time counts as on-duty here; driving minutes go
								// to accountable time alone.
								if (item.getDriverStatusId() == onDutyNotDriving)
								onDutyMinutes = onDutyMinutes + item.getTotalMinutes();
							}
							
							if (consecutiveOffDutyMinutes >= 600.0){
								isViolation =false;
								break;
							}
							if (offDutySleeperConsecMinutes >= 480.0){	
								isFirstSBFound = true;
								if(SB8hrCount >1)
									second8HrsSBFound =true;
							}
							else if (offDutySleeperConsecMinutes >= 120.0){
								isSecondSBFound = true;
							}
							else {
												
								// The window check needs the rest run at zero, so it fires on a
								// work record. Example: accountable minutes at 800 plus a
								// 60-minute driving record give 860, which is over 840 without the
								// exception, so 203 is set.
								if (accountableMinutes > (is16HourExceptionEnabled ? 16 : 14) * 60 && consecutiveOffDutyMinutes == 0){
									if(is16HourExceptionEnabled)
										oDriverDetail.setViolationNotificationType(EXTENDED_DRIVING_WINDOW_VIOLATION_NOTIFICATION_TYPE_ID+",");
									else
										oDriverDetail.setViolationNotificationType(DRIVING_WINDOW_VIOLATION_NOTIFICATION_TYPE_ID+",");
									isViolation =true;
									break;
								}
								else if (onDutyMinutes > (is16HourExceptionEnabled ? 16.0 : 14.0) * 60.0){
									if(is16HourExceptionEnabled)
										oDriverDetail.setViolationNotificationType(EXTENDED_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
									else
										oDriverDetail.setViolationNotificationType(ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
									isViolation =true;
									break;
								}
							}
							
							// A found pair ends the walk with no violation, after taking a
							// qualifying plain off-duty run back out of the shift time.
							if (isFirstSBFound && isSecondSBFound){
								if(consecutiveOffDutyMinutes >= 120.0 && offDutySleeperConsecMinutes >= 480.0){
									accountableMinutes = accountableMinutes - consecutiveOffDutyMinutes;
								}
								isViolation =false;
								break;
							}
							else if (isFirstSBFound && second8HrsSBFound){
								isViolation =false;
								break;
							}
						
						}
						
						// Shift minutes left, for example 840 - 800 = 40. No half-time check is
						// run here, so the half flag in the test below comes from whichever rule
						// last set it on this DriverDetail.
						double totalMinutesAccountableLeft = (is16HourExceptionEnabled ? 16 : 14) * 60 - accountableMinutes;
					    //2nd Notification Check
					    if(ENABLE_2ND_NOTIFICATION)
					    {
					    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesAccountableLeft, SECOND_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
					    	oDriverDetail.setSend2ndNotification(isSendNitification);
					    }
					    //3rd Notification Check
					    if(ENABLE_3RD_NOTIFICATION)
					    {
					    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesAccountableLeft, THIRD_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
					    	oDriverDetail.setSend3rdNotification(isSendNitification);
					    }
					  //4th Notification Check
					    if(ENABLE_4TH_NOTIFICATION)
					    {
					    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesAccountableLeft, FOURTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
					    	oDriverDetail.setSend4thNotification(isSendNitification);
					    }
					    //5th Notification Check
					    if(ENABLE_5TH_NOTIFICATION)
					    {
					    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesAccountableLeft, FIFTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
					    	oDriverDetail.setSend5thNotification(isSendNitification);
					    }

						
						if(oDriverDetail.isEnableHalfDrivingTimeLeft() || oDriverDetail.isSend2ndNotification()  || oDriverDetail.isSend3rdNotification() || oDriverDetail.isSend4thNotification() || oDriverDetail.isSend5thNotification()) 
						{
							GenericMethods.updateNotificationStatus(oDriverDetail, driverId, currentUTCDate, totalMinutesAccountableLeft, "USA", NotificationTypes.USA_SHIFT_NOTIFICATION);
						}
						
						if (isViolation)
							return true;
						else 
							return false;
					}
					return false;
				}

			//US Rule : For USA - split sleeper berth rule of Shift

				public static boolean usaSplitSleeperBerthRule(DriverDetail oDriverDetail) 
				{
					// Same as the eight-by-eight split sleeper rule, with two differences. Short
					// rests add to accountable time even after the long sleeper part, and there is
					// no stop for a second long sleeper record. Only a 10-hour rest, the end of
					// the list or both parts found end the walk without a violation.
					List<DriverLog> oDriverLogDetails = new ArrayList<>();
					oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
					int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
					int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
					int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
					DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
					boolean is16HourExceptionEnabled = oDriverDetail.isIs16HourExceptionEnabled();
					double accountableMinutes = 0.0;
					double onDutyMinutes = 0.0; 
					
					double consecutiveOffDutyMinutes= 0.0, offDutySleeperConsecMinutes = 0;
					boolean isViolation = false, isFirstSBFound= false, isSecondSBFound=false ;
					if(oDriverLogDetails != null && oDriverLogDetails.size()>0)
					{
						oDriverLogDetails = ConsolidatedDriverLog.consolidatedDriverLogList(oDriverLogDetails,true);
						GenericMethods.sortRecords(oDriverLogDetails);
						long driverId = oDriverLogDetails.get(oDriverLogDetails.size()-1).getDriverId();
						int count = 0 , listSize = oDriverLogDetails.size();
						for(DriverLog item : oDriverLogDetails)
						{
							count++;
							if(item.getDriverStatusId() ==  offDutyInSleeperBerth || item.getDriverStatusId() == offDutyNotInSleeperBerth)
							{
								if(count == listSize){
									isViolation =false;
									break;
								}
								if(item.getTotalMinutes() >= 600.0){
									isViolation =false;
									break;
								}
								else if(item.getTotalMinutes() >= 120.0)
								{
									
									if(item.getTotalMinutes() >= 120.0 && item.getTotalMinutes() < 480.0)
									{
									consecutiveOffDutyMinutes =  consecutiveOffDutyMinutes + item.getTotalMinutes();
									offDutySleeperConsecMinutes =  offDutySleeperConsecMinutes + item.getTotalMinutes();
									// Added whether or not the long part has already been found,
									// unlike in the eight-by-eight version.
									accountableMinutes = accountableMinutes + item.getTotalMinutes();
									}
									
									if(item.getTotalMinutes() >= 480.0 && item.getDriverStatusId() == offDutyInSleeperBerth){
										offDutySleeperConsecMinutes =  offDutySleeperConsecMinutes + item.getTotalMinutes();
									}
									
								}
								else
								{
									consecutiveOffDutyMinutes = consecutiveOffDutyMinutes + item.getTotalMinutes();
									accountableMinutes = accountableMinutes + item.getTotalMinutes();
								}
							}
							else
							{
								consecutiveOffDutyMinutes = 0;
								offDutySleeperConsecMinutes = 0;
								accountableMinutes = accountableMinutes + item.getTotalMinutes();
								if (item.getDriverStatusId() == onDutyNotDriving)
								onDutyMinutes = onDutyMinutes + item.getTotalMinutes();
							}
							
							if (consecutiveOffDutyMinutes >= 600.0){
								isViolation =false;
								break;
							}
							if (offDutySleeperConsecMinutes >= 480.0){
								isFirstSBFound = true;
								
							}
							else if (offDutySleeperConsecMinutes >= 120.0){
								isSecondSBFound = true;
							}
							else {
												
								// Example with the 16-hour exception: accountable minutes at 950
								// plus a 30-minute on-duty record give 980, which is over 960, so
								// 225 is set and the walk stops.
								if (accountableMinutes > (is16HourExceptionEnabled ? 16 : 14) * 60 && consecutiveOffDutyMinutes == 0){
									if(is16HourExceptionEnabled)
										oDriverDetail.setViolationNotificationType(EXTENDED_DRIVING_WINDOW_VIOLATION_NOTIFICATION_TYPE_ID+",");
									else
										oDriverDetail.setViolationNotificationType(DRIVING_WINDOW_VIOLATION_NOTIFICATION_TYPE_ID+",");
									isViolation =true;
									break;
								}
								else if (onDutyMinutes > (is16HourExceptionEnabled ? 16.0 : 14.0) * 60.0){
									if(is16HourExceptionEnabled)
										oDriverDetail.setViolationNotificationType(EXTENDED_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
									else
										oDriverDetail.setViolationNotificationType(ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID+",");
									isViolation =true;
									break;
								}
							}
							
							if (isFirstSBFound && isSecondSBFound){
								if(consecutiveOffDutyMinutes >= 120.0 && offDutySleeperConsecMinutes >= 480.0){
									accountableMinutes = accountableMinutes - consecutiveOffDutyMinutes;
								}
								isViolation =false;
								break;
							}
							
						}
						
						double totalMinutesAccountableLeft = (is16HourExceptionEnabled ? 16 : 14) * 60 - accountableMinutes;
					   
					    //2nd Notification Check
					    if(ENABLE_2ND_NOTIFICATION)
					    {
					    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesAccountableLeft, SECOND_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
					    	oDriverDetail.setSend2ndNotification(isSendNitification);
					    }
					    //3rd Notification Check
					    if(ENABLE_3RD_NOTIFICATION)
					    {
					    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesAccountableLeft, THIRD_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
					    	oDriverDetail.setSend3rdNotification(isSendNitification);
					    }
					  //4th Notification Check
					    if(ENABLE_4TH_NOTIFICATION)
					    {
					    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesAccountableLeft, FOURTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
					    	oDriverDetail.setSend4thNotification(isSendNitification);
					    }
					    //5th Notification Check
					    if(ENABLE_5TH_NOTIFICATION)
					    {
					    	boolean isSendNitification = GenericMethods.isNotificationToSend(totalMinutesAccountableLeft, FIFTH_NOTIFICATION_LEFT_TIME, RULESAPI_HIT_INTERVAL);
					    	oDriverDetail.setSend5thNotification(isSendNitification);
					    }

						
						if(oDriverDetail.isEnableHalfDrivingTimeLeft() || oDriverDetail.isSend2ndNotification()  || oDriverDetail.isSend3rdNotification() || oDriverDetail.isSend4thNotification() || oDriverDetail.isSend5thNotification()) 
						{
							GenericMethods.updateNotificationStatus(oDriverDetail, driverId, currentUTCDate, totalMinutesAccountableLeft, "USA", NotificationTypes.USA_SHIFT_NOTIFICATION);
						}
						
						if (isViolation)
							return true;
						else 
							return false;
					}
					return false;
				}	
			//US Rule : For USA - split sleeper berth rule of Shift

							public static boolean usaSplitSleeperBerthRule1(DriverDetail oDriverDetail) 
							{
								// Walks the copied log in the order given, without consolidating
								// or sorting, keeping running driving, on-duty and shift minutes
								// that reset after a 10-hour rest. A sleeper run of 479 minutes or
								// more sets one mark and a 120-minute sleeper run sets another.
								// While exactly one mark is set, the minutes since that point are
								// tracked separately; once both are set, those tracked minutes
								// become the new running totals. Driving reaching 660 or shift
								// time reaching 840, in either set of totals, returns true; no
								// violation id or notification is written.
								List<DriverLog> oDriverLogDetails = new ArrayList<>();
								oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
								int offDutyNotInSleeper = oDriverDetail.getOffDutyNotInSleeper();
								int offDutyInSleeper = oDriverDetail.getOffDutyInSleeper();
								int onDutyDriving = oDriverDetail.getOnDutyDriving();
								int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
								double consecutiveOffDutyMinutes= 0.0, offDutySleeperConsecMinutes = 0;
								boolean isViolation = false;
								double validDrivingMinutes=0.0;
								double validOnDutyMinutes=0.0;
								double validShiftMinutes=0.0;
								double drivingMinDuringSBPoint=0.0;
								double onDutyMinDuringSBPoint=0.0;
								double shiftMinDuringSBPoint=0.0;
								boolean firstSB8HrCounted=false;
								boolean secondSB2HrCounted=false;
								if(oDriverLogDetails != null && oDriverLogDetails.size()>0)
								{
									for(DriverLog item : oDriverLogDetails) 
									{
										//driving check
										if(item.getDriverStatusId() ==  onDutyDriving)
										{
											validDrivingMinutes+=item.getTotalMinutes();
											validShiftMinutes+=item.getTotalMinutes();
											// Work ends both rest runs, so a rest piece only
											// combines with adjacent rest of the same kind.
											consecutiveOffDutyMinutes = 0;
											offDutySleeperConsecMinutes = 0;
											if(rules.usa_rules.extensions.USAExtensions.shiftViolationResult(validShiftMinutes)) 
											{
												isViolation =true;
												break;
											}
										}
										
										//OnDuty check
										if (item.getDriverStatusId() == onDutyNotDriving)
										{
										 validOnDutyMinutes +=item.getTotalMinutes();
										 validShiftMinutes+=item.getTotalMinutes();
											consecutiveOffDutyMinutes = 0;
											offDutySleeperConsecMinutes = 0;
											if(rules.usa_rules.extensions.USAExtensions.shiftViolationResult(validShiftMinutes)) 
											{
												isViolation =true;
												break;
											}
										
										}
										
										//OFFDuty check (non slpr beirth)
										if(item.getDriverStatusId() ==  offDutyNotInSleeper)
										{
											// Plain off-duty time builds its own run, which
											// sleeper records do not reset. For example, 300 off,
											// 300 sleeper, 300 off gives a run of 600 on the third
											// record, and the totals reset.
											consecutiveOffDutyMinutes+=item.getTotalMinutes();
											// At 600 minutes the totals restart at zero and this
											// record's minutes are not added; below that, the rest
											// counts as shift time.
											if (consecutiveOffDutyMinutes >= 600.0){
												validDrivingMinutes=0;
												 validOnDutyMinutes=0;
												 validShiftMinutes=0;
											}
											else
											{
											validShiftMinutes+=item.getTotalMinutes();
											}
											if(rules.usa_rules.extensions.USAExtensions.shiftViolationResult(validShiftMinutes)) 
											{
												isViolation =true;
												break;
											}
										}
										
										
										//Offuty Slpr beirth
										if(item.getDriverStatusId() ==  offDutyInSleeper) 
										{
											offDutySleeperConsecMinutes +=item.getTotalMinutes();
											// 479 minutes or more of consecutive sleeper time is
											// the long part. The mark is set only while shift time
											// is still under 840.
											if (offDutySleeperConsecMinutes >= 479.0){
												if(!rules.usa_rules.extensions.USAExtensions.shiftViolationResult(validShiftMinutes)) 
													firstSB8HrCounted=true;
												// A sleeper run of 600 minutes restarts the totals
												// the same way a 10-hour rest does.
												if (offDutySleeperConsecMinutes >= 600.0)
												{
													validDrivingMinutes=0;
													validOnDutyMinutes=0;
													validShiftMinutes=0;
												}
												else
												{
													// Removes the whole sleeper run from shift time:
													// minutes of the run added earlier are subtracted,
													// and this record is not added. Example: sleeper 300
													// then 200, with shift time at S+300 before the
													// second record, gives S+300-500+200 = S.
													validShiftMinutes=validShiftMinutes-offDutySleeperConsecMinutes+item.getTotalMinutes();
													if(rules.usa_rules.extensions.USAExtensions.shiftViolationResult(validShiftMinutes)) 
													{
														isViolation =true;
														break;
													}
												}
											}
											else
											{
												// A sleeper run under 479 minutes sets the short
												// mark once it is at 120 or more; either way it
												// still counts as shift time.
												if (offDutySleeperConsecMinutes >= 120.0)
													secondSB2HrCounted=true;
												validShiftMinutes+=item.getTotalMinutes();
											}
										}
										// The running driving total is checked after every record,
										// whatever its status.
										if(rules.usa_rules.extensions.USAExtensions.drivingViolationResult(validDrivingMinutes)) 
										{
											isViolation =true;
											break;
										}
										// driving validation at special point
										if(firstSB8HrCounted^secondSB2HrCounted)
										{
											if(item.getDriverStatusId() ==  onDutyDriving)
												drivingMinDuringSBPoint+=item.getTotalMinutes();
											if(item.getDriverStatusId() == onDutyNotDriving)
												onDutyMinDuringSBPoint+=item.getTotalMinutes();
											shiftMinDuringSBPoint+=item.getTotalMinutes();
											
											if(rules.usa_rules.extensions.USAExtensions.drivingViolationResult(drivingMinDuringSBPoint)) 
											{
												isViolation =true;
												break;
											}
											// The shift minutes since the sleeper point are
											// checked against the 840-minute shift limit.
											if(rules.usa_rules.extensions.USAExtensions.shiftViolationResult(shiftMinDuringSBPoint)) 
											{
												isViolation =true;
												break;
											}
										}
										// With both marks set, the since-point counters become the
										// running totals and both marks clear, so the next pair
										// starts fresh.
										if(firstSB8HrCounted&&secondSB2HrCounted)
										{
											validDrivingMinutes=drivingMinDuringSBPoint;
											 validOnDutyMinutes=onDutyMinDuringSBPoint;
											 validShiftMinutes=shiftMinDuringSBPoint;
											 drivingMinDuringSBPoint=0;
											 onDutyMinDuringSBPoint=0;
											 shiftMinDuringSBPoint=0;
											 firstSB8HrCounted=false;
											 secondSB2HrCounted=false;
										}
									}
									if (isViolation)
										return true;
									else 
										return false;
								}
								return false;
							}	
							/**
							 * Reaching 840 minutes (14 hours) counts as a breach; 839.9 does not.
							 */
							private static boolean shiftViolationResult(double validShiftMinutes)
							{
								if(validShiftMinutes>=((14*60)))
									return true;
								return false;
							}
							/**
							 * Reaching 660 minutes (11 hours) counts as a breach.
							 */
							private static boolean drivingViolationResult(double validDrivingMinutes)
							{
								if(validDrivingMinutes>=((11*60)))
									return true;
								return false;
							}
			//US Rule : Check a driver can use 16hrs Short Haul Exception or not in a Shift
			
				public static boolean check16hrsShortHaulExceptionEligibility(DriverDetail oDriverDetail) 
				{
					// Decides whether the short-haul 16-hour exception may be used. After
					// consolidating and sorting a copy, only a first record with cycle id 3 or 4
					// goes on to the shift-by-shift check in eligibilityCycle. Any other cycle, or
					// an empty log, gives false.
					List<DriverLog> oDriverLogDetails = new ArrayList<>();
					oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
					int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
					int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
					int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
					int onDutyDriving = oDriverDetail.getOnDutyDriving();
					DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
					boolean isEligible = false;
					if(oDriverLogDetails != null && oDriverLogDetails.size()>0)
					{
						 
						// Uses the SevenByThree consolidation, not the one with the true flag used
						// by the other rules.
						oDriverLogDetails = ConsolidatedDriverLog.consolidatedDriverLogListSevenByThree(oDriverLogDetails);
						GenericMethods.sortRecords(oDriverLogDetails);
						int cycleId = oDriverLogDetails.get(0).getCurrentCyleId();
						if(cycleId ==  3 || cycleId == 4)
						{
							isEligible= eligibilityCycle(oDriverLogDetails,offDutyNotInSleeperBerth,offDutyInSleeperBerth,onDutyNotDriving,onDutyDriving,currentUTCDate);
						}
						
					}
					return isEligible;
				}
				
				/**
				 * Steps back through the log one shift at a time using
				 * ShortHaulExceptionIsEligible from the extensions_v1 class. The result stays
				 * eligible only while each shift end lies within the configured distance of the
				 * first shift's start. A null result, an exception already in use, an eligible
				 * answer, a distance at or beyond the limit, or the seventh pass ends the loop.
				 * Example: a start at 40.0, -75.0 and a shift end at 40.01, -75.0 are about 1.11
				 * km apart, under the default of 2, so the pass stays eligible.
				 */
				private static boolean eligibilityCycle(List<DriverLog> oDriverLogDetails , int offDutyNotInSleeperBerth,int offDutyInSleeperBerth,int onDutyNotDriving,int onDutyDriving,DateTime currentUTCDate) 
				{
					
					// The distance limit comes from the ShortHaulEligDistance property, with "2"
					// when it is missing. A non-integer value makes Integer.parseInt throw
					// NumberFormatException. The limit is compared with kilometres from
					// GetCoordDistance.
					int radiusDistance = Integer.parseInt(PropertyHandler.getInstance().getValue("ShortHaulEligDistance")!= null ? PropertyHandler.getInstance().getValue("ShortHaulEligDistance") :"2");
					String CurrentDayLatitude ="", CurrentDayLongitude = "", CurrentLogLatitude = "", CurrentLogLongitude = "";
					int count = 0 ;
					boolean isEligible = false; 
					// The iterator is never advanced: the loop runs until one of the exits below
					Iterator<DriverLog> logIterator = oDriverLogDetails.iterator();
					while(logIterator.hasNext())
					{
						List<DriverLog> list = new ArrayList<>();
						// Each pass works on a fresh copy of the current remaining records. That
						// copy becomes the remaining list once it is cut down to the shift start.
						list.addAll(oDriverLogDetails);
					    count++;
					    DriverShortHaulObject dshObj = rules.usa_rules.extensions_v1.USAExtensions.ShortHaulExceptionIsEligible(list,offDutyNotInSleeperBerth,offDutyInSleeperBerth,onDutyNotDriving,onDutyDriving,currentUTCDate);
					    if(dshObj == null)
					    	break;
					    // An exception already in use ends the check as not eligible, and an
					    // eligible answer ends it as eligible. Otherwise the shift boundaries
					    // decide.
					    if(dshObj.isShortHaulException())
					    {
					    	isEligible = false;
					    	break;
					    }
					    	
					    if(dshObj.isEligible())
					    {
					    	isEligible = true;
					    	break;
					    }
					    if(dshObj.getShiftStartDriverLog() != null)
					    {
					    	DriverLog ShiftStartlog = dshObj.getShiftStartDriverLog();  
					    	// The remaining list is cut down with getSublistOfRecords from the
					    	// shift start log, and the next pass starts from that list.
					    	list = GenericMethods.getSublistOfRecords(list,ShiftStartlog);
					    	oDriverLogDetails = list;
					    	// With nothing left, the shift start log doubles as the shift end, so
					    	// the distance check compares it with the reference.
					    	if(oDriverLogDetails == null || oDriverLogDetails.size() == 0)
					    		dshObj.setShiftEndDriverLog(dshObj.getShiftStartDriverLog());
					    	// Only the first pass sets the reference position: the start
					    	// coordinates of that pass's shift start log.
					    	if(count == 1)
					    	{
					    		CurrentDayLatitude = dshObj.getShiftStartDriverLog().getStartLatitude();
					        	CurrentDayLongitude = dshObj.getShiftStartDriverLog().getStartLongitude();
					    	}
					    	if(dshObj.getShiftEndDriverLog() != null)
					    	{
					    		CurrentLogLatitude = dshObj.getShiftEndDriverLog().getStartLatitude();
					        	CurrentLogLongitude = dshObj.getShiftEndDriverLog().getStartLongitude();
					    	}
					    	
					    	
					    	// Passes 1 to 5 compare positions, pass 6 only moves the list on, and
					    	// pass 7 stops. Missing or non-numeric coordinates count as eligible
					    	// rather than failing.
					    	if(count < 6){
					    		// The empty checks come first in this OR chain, so
					    		// isContaniningDecimalValue is never reached with a null string.
					    		if(!isNotNullOrEmpty(CurrentDayLatitude) || !isNotNullOrEmpty(CurrentDayLongitude)||!isNotNullOrEmpty(CurrentLogLatitude)||!isNotNullOrEmpty(CurrentLogLongitude)|| !isContaniningDecimalValue(CurrentDayLatitude) || !isContaniningDecimalValue(CurrentDayLongitude) || !isContaniningDecimalValue(CurrentLogLatitude) || !isContaniningDecimalValue(CurrentLogLongitude))
					    		{ 
					    			isEligible =true;
					    		}
					    		else
					    		{
					    			Double distance = GetCoordDistance(Double.valueOf(CurrentDayLatitude),Double.valueOf(CurrentDayLongitude),Double.valueOf(CurrentLogLatitude),Double.valueOf(CurrentLogLongitude));
					    			if(distance < radiusDistance)
					    				isEligible =true;
					    			else
					    			{
					    				isEligible =false;
					    				break;
					    			}
					    		}
					    	}
					    	if(count == 7)
					    		break;
					    }
					    // Stops when the cut-down list is empty; otherwise the next pass repeats
					    // with the remaining records.
					    if(list == null || list.size() == 0)
				    		break;
					}
					return isEligible;
				}
				
				public static void check16hrsShortHaulExceptionDisableCond(DriverDetail oDriverDetail)
				{
					// Runs the same backward walk as the split sleeper rules and switches the
					// 16-hour exception off when the walk meets any of these: the last record is
					// off-duty, a single 600-minute rest, more than 960 accountable minutes on a
					// work record, or more than 960 not-driving minutes. Ten hours built from
					// short rests, or both sleeper parts found, end the walk with the exception
					// left as it was.
					List<DriverLog> oDriverLogDetails = new ArrayList<>();
					oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
					int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
					int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
					int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
					DateTime currentUTCDate = oDriverDetail.getCurrentUTCDate();
					double accountableMinutes = 0.0;
					double onDutyMinutes = 0.0;
					double consecutiveOffDutyMinutes= 0.0, offDutySleeperConsecMinutes = 0;
					boolean isFirstSBFound= false, isSecondSBFound=false ;
					if(oDriverLogDetails != null && oDriverLogDetails.size()>0)
					{
						 
						boolean disable16HourException =false;
						oDriverLogDetails = ConsolidatedDriverLog.consolidatedDriverLogList(oDriverLogDetails,true);
						GenericMethods.sortRecords(oDriverLogDetails);
						long driverId = oDriverLogDetails.get(oDriverLogDetails.size()-1).getDriverId();
						int count = 0 , listSize = oDriverLogDetails.size();
						for(DriverLog item : oDriverLogDetails)
						{
							count++;
							if(item.getDriverStatusId() ==  offDutyInSleeperBerth || item.getDriverStatusId() == offDutyNotInSleeperBerth)
							{
								// Unlike in the rules above, these two stopping points disable the
								// exception instead of clearing a violation.
								if(count == listSize){
									disable16HourException =true;
									break;
								}
								if(item.getTotalMinutes() >= 600.0){
									disable16HourException =true;
									break;
								}
								else if(item.getTotalMinutes() >= 120.0)
								{
									
									if(item.getTotalMinutes() >= 120.0 && item.getTotalMinutes() < 480.0)
									{
									consecutiveOffDutyMinutes =  consecutiveOffDutyMinutes + item.getTotalMinutes();
									offDutySleeperConsecMinutes =  offDutySleeperConsecMinutes + item.getTotalMinutes();
									accountableMinutes = accountableMinutes + item.getTotalMinutes();
									}
									
									if(item.getTotalMinutes() >= 480.0 && item.getDriverStatusId() == offDutyInSleeperBerth){
										offDutySleeperConsecMinutes =  offDutySleeperConsecMinutes + item.getTotalMinutes();
									}
									
								}
								else
								{
									consecutiveOffDutyMinutes = consecutiveOffDutyMinutes + item.getTotalMinutes();
									accountableMinutes = accountableMinutes + item.getTotalMinutes();
								}
							}
							else
							{
								consecutiveOffDutyMinutes = 0;
								offDutySleeperConsecMinutes = 0;
								accountableMinutes = accountableMinutes + item.getTotalMinutes();
								if (item.getDriverStatusId() == onDutyNotDriving)
								onDutyMinutes = onDutyMinutes + item.getTotalMinutes();
							}
							
							if (consecutiveOffDutyMinutes >= 600.0){
								break;
							}
							if (offDutySleeperConsecMinutes >= 480.0){
								isFirstSBFound = true;
								
							}
							else if (offDutySleeperConsecMinutes >= 120.0){
								isSecondSBFound = true;
							}
							else {
												
								// 960 minutes is 16 hours. Example: 900 accountable minutes plus a
								// 90-minute driving record give 990, so the exception is disabled.
								if (accountableMinutes > 960 && consecutiveOffDutyMinutes == 0){
									disable16HourException =true;
									break;
								}
								if (onDutyMinutes > 960){
									disable16HourException =true;
									break;
								}
							}
							
							if (isFirstSBFound && isSecondSBFound){
								if(consecutiveOffDutyMinutes >= 120.0 && offDutySleeperConsecMinutes >= 480.0){
									accountableMinutes = accountableMinutes - consecutiveOffDutyMinutes;
								}
								break;
							}
						
						}
						
					    // Only a met disable condition is written: it switches the exception off, and
					    // this method never switches it on.
					    if(disable16HourException)
					    	oDriverDetail.setIs16HourExceptionEnabled(false);
					}
					return ;
				}
			public static RulesResponseObject remainingBreakMinInUSACycle(DriverDetail oDriverDetail) {
				// Returns the used and remaining minutes before a 30-minute break is needed. They
				// are counted back from the first sorted record of the consolidated copy against
				// 480 minutes. Only cycle ids 3 and 4 on the DriverDetail are counted; any other
				// cycle returns 0 used and 0 remaining.
				RulesResponseObject response = new RulesResponseObject();
				// The copy keeps the DriverDetail's own list order unchanged while it is
				// consolidated and sorted.
				List<DriverLog> oDriverLogDetails = new ArrayList<>(oDriverDetail.getoDriverLogDetail());
				int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
				int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
				int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
				int onDutyDriving = oDriverDetail.getOnDutyDriving();
				double onDutyAndDrivingMinutes=0.0, totalAccountableMin=0.0 ;
				double remainingBreakMinute=0.0;
				if(oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
					oDriverLogDetails = ConsolidatedDriverLog.consolidatedDriverLogList(oDriverLogDetails,true);
					GenericMethods.sortRecords(oDriverLogDetails);
					if(oDriverDetail.getEldCyclesId() == 3 || oDriverDetail.getEldCyclesId() == 4 ) {
						totalAccountableMin = 8.0 * 60.0;
						for (DriverLog driverLog : oDriverLogDetails) {
							// An off-duty or sleeper record of 30 minutes or more is a qualifying
							// break and stops the count.
							if((driverLog.getDriverStatusId() ==  offDutyInSleeperBerth || driverLog.getDriverStatusId() == offDutyNotInSleeperBerth) && driverLog.getTotalMinutes() >= 30.0) {
								break;
							}
							// Work time counts, and so does any record under 30 minutes, short
							// breaks included. Example: 200 driving, 10 off, 150 on-duty, 45 off
							// gives 360 used and 480 - 360 = 120 remaining.
							if(driverLog.getDriverStatusId() ==  onDutyDriving || driverLog.getDriverStatusId() == onDutyNotDriving || driverLog.getTotalMinutes() < 30.0) {
								onDutyAndDrivingMinutes+=driverLog.getTotalMinutes();
							}
						}
					}
					// At 480 used or more, the remaining minutes stay at 0 and used still reports
					// the full count, for example 500.
					if(onDutyAndDrivingMinutes < totalAccountableMin) {
						remainingBreakMinute = totalAccountableMin - onDutyAndDrivingMinutes;
					}
				}
				if(remainingBreakMinute<0)
				{
					response.setBreakUsedMinutes(480.0);
					response.setBreakRemainingMinutes(0.0);
				}
				else
				{
					response.setBreakUsedMinutes(onDutyAndDrivingMinutes);
					response.setBreakRemainingMinutes(remainingBreakMinute);
				}
				return response;
			}
		
			public static void UsedAndRemainingSleeperBirthTime(DriverDetail oDriverDetail) {
				// Works out which sleeper split the current record can complete and how much of it
				// is left. The first record of the consolidated, sorted copy is taken as the
				// current one. The rest are walked back, adding driving minutes, until an earlier
				// rest of 120 minutes or more decides the target or driving reaches 660. The
				// target, remaining, used and driving minutes are written to the DriverDetail.
				List<DriverLog> oDriverLogDetails = new ArrayList<>();
				oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
				int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
				int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
				int onDutyDriving = oDriverDetail.getOnDutyDriving();
				double validDrivingMinutes=0.0, usedMinutes=0.0, remainingMinutes=0.0, SBMinutes=0.0;
				boolean isFirstSBFound=false, isSecondSBFound=false;
				if(oDriverLogDetails != null && oDriverLogDetails.size()>0)
				{
					oDriverLogDetails = ConsolidatedDriverLog.consolidatedDriverLogList(oDriverLogDetails,true);
					GenericMethods.sortRecords(oDriverLogDetails);
					DriverLog currentSBLog = oDriverLogDetails.get(0);
					// The current record is removed from the copy so the walk covers only earlier
					// records.
					oDriverLogDetails.remove(0);
					for(DriverLog item : oDriverLogDetails)
					{
						if(validDrivingMinutes < 660.0) {
							if(item.getDriverStatusId() !=  offDutyInSleeperBerth && item.getDriverStatusId() != offDutyNotInSleeperBerth)
							{
								if(item.getDriverStatusId() ==  onDutyDriving)
									validDrivingMinutes+=item.getTotalMinutes();
							}
							else if(item.getTotalMinutes() >= 120.0)
							{
								// An earlier 120 to 479-minute rest means the current record must
								// be the 480-minute part. Example: a current record of 90 minutes
								// gives 480 - 90 = 390 remaining.
								if(item.getTotalMinutes() >= 120.0 && item.getTotalMinutes() < 480.0)
								{
									isFirstSBFound = true;
									usedMinutes = currentSBLog.getTotalMinutes();
									SBMinutes = 480.0;
									if(SBMinutes > usedMinutes) {
										remainingMinutes = SBMinutes - usedMinutes;
									}
									break;
								}
								// An earlier sleeper record of 480 minutes or more means the
								// current record is the 120-minute part. With 150 already used,
								// remaining stays 0 because 120 is not more than 150.
								if(item.getTotalMinutes() >= 480.0 && item.getDriverStatusId() == offDutyInSleeperBerth){
									isSecondSBFound = true;
									usedMinutes = currentSBLog.getTotalMinutes();
									SBMinutes = 120.0;
									if(SBMinutes > usedMinutes) {
										remainingMinutes = SBMinutes - usedMinutes;
									}
									break;
								}
							}
							// Runs on each pass that did not stop above, for example after a short
							// rest or a long plain off-duty record. A current rest of 600 or more
							// targets 600, and remaining stays 0 because used is at least 600.
							if((currentSBLog.getDriverStatusId() ==  offDutyInSleeperBerth || currentSBLog.getDriverStatusId() == offDutyNotInSleeperBerth) && currentSBLog.getTotalMinutes()>=600) {
								usedMinutes = currentSBLog.getTotalMinutes();
								SBMinutes = 600.0;
								if(SBMinutes > usedMinutes) {
									remainingMinutes = SBMinutes - usedMinutes;
								}
							}
						}
						else
						{
							// Once earlier driving reaches 660, the target comes from the current
							// record's own length. Over 120 and under 480 targets 480, under 120
							// targets 120, and over 480 targets 600; exactly 120 or 480 leaves the
							// target at 0. The walk stops here in every case.
							usedMinutes = currentSBLog.getTotalMinutes();
							if(usedMinutes > 120.0 && usedMinutes < 480.0) {
								SBMinutes = 480.0;
								if(SBMinutes > usedMinutes) {
									remainingMinutes = SBMinutes - usedMinutes;
								}
								isSecondSBFound = true;
								break;
							}
							else if (usedMinutes < 120.0) {
								SBMinutes = 120.0;
								if(SBMinutes > usedMinutes) {
									remainingMinutes = SBMinutes - usedMinutes;
								}
								isFirstSBFound = true;
								break;
							}
							else if (usedMinutes > 480.0) {
								SBMinutes = 600.0;
								if(SBMinutes > usedMinutes) {
									remainingMinutes = SBMinutes - usedMinutes;
								}
							}
							break;
						}
					}	
				}
				// All four figures are written on every call, replacing earlier values, with 0
				// where no target was chosen.
				oDriverDetail.setSleeperBirthMinutes(SBMinutes);
				oDriverDetail.setSleeperRemainingMinutes(remainingMinutes);
				oDriverDetail.setSleeperUsedMinutes(usedMinutes);
				oDriverDetail.setDrivingUsedMinutes(validDrivingMinutes);
				return ;
			}
			
			/**
			 * Great-circle distance by the haversine formula: latitudes and longitudes in degrees
			 * go in, and kilometres on a sphere of radius 6371 come out. Example: 40.0, -75.0 to
			 * 41.0, -75.0 gives a central angle of 0.017453 radians, about 111.19 km.
			 */
			public static double GetCoordDistance(double latitude1,double longitude1,double latitude2,double longitude2)

		      {
			    	int R = 6371; // Radius of the earth
			    	double dLat = deg2rad(latitude2-latitude1);  // deg2rad below
				    double dLon = deg2rad(longitude2-longitude1);
				    double a = 
				     Math.sin(dLat/2) * Math.sin(dLat/2) +
				     Math.cos(deg2rad(latitude1)) * Math.cos(deg2rad(latitude2)) * 
				     Math.sin(dLon/2) * Math.sin(dLon/2)
				     ; 
				    // atan2 of the two square roots gives the central angle and stays defined when
				    // a is 0 or 1.
				    double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a)); 
				    double d = R * c; // Distance in km
				    return d;
			    }

			    /**
			     * Example: 180 degrees gives π, and 90 gives about 1.5708.
			     */
			    public static double deg2rad(double deg) {
			      return deg * (Math.PI/180);
			    }
			    
			    /**
			     * A string of spaces counts as not empty here.
			     */
			    public static boolean isNotNullOrEmpty(String str)
				{   
			    	if(str != null && !str.isEmpty())
			    		return true;
			    	return false;
				}
			    /**
			     * Strips every minus sign, then accepts only digits and dots. "-74.006" and "--5"
			     * pass, and so does "1.2.3"; "N40" and "1e5" fail. Calling it with null would
			     * throw NullPointerException from replace.
			     */
			    public static boolean isContaniningDecimalValue(String value)
			    {
			    	value = value.replace("-", "");
			    	return value.matches("[0-9.]*");
			    }
}
