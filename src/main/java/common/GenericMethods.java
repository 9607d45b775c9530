/*
 * Static helpers for driver duty-status logs. They turn a JSON payload into a DriverDetail holding
 * a list of DriverLog entries, filter, sort and trim those lists by time and id, and work out the
 * UTC start of a driver's local day from an offset in seconds. They also decide whether a
 * remaining-minutes value falls in a notification window, pick a notification category from a
 * DriverDetail's flags, and test two sleeper-berth durations against fixed split pairings. No
 * fields are shared; parseJSON calls the private getDateObj for every date string it reads.
 */
package common;

import constants.NotificationTypes;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import models.DriverDetail;
import models.DriverFilters;
import models.DriverLog;
import models.SleeperBirthQualification;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final class with no fields; every method is static and works only on its arguments.
 */
public final class GenericMethods {

	/**
	 * Adds calendar days in the JVM default time zone, so the wall-clock time is kept across
	 * daylight-saving changes rather than moving by exact multiples of 24 hours.
	 */
	public static Date addOrSubtractDays(Date date, int days) {

		GregorianCalendar cal = new GregorianCalendar();

		cal.setTime(date);

		cal.add(Calendar.DATE, days); // minus number would decrement the days

		return cal.getTime();
	}

	/**
	 * Each check is switched on when its key name appears anywhere in the filters string, as a
	 * case-sensitive substring. A record is kept only if it passes every enabled check. The result
	 * is a new list in input order, and the input list is left unchanged.
	 */
	public static List<DriverLog> filterRecords(List<DriverLog> logList, DriverFilters filterValues, String filters) {

		List<DriverLog> oDriverList = new ArrayList<DriverLog>();

		// Process filter values
		boolean isDriverStatusFilter = false, isStartDateTimeFilter = false, isStartLocalDateFilter = false, isDriverLogIdFilter = false,
				isEndDateTimeFilter = false, isNestedStartDateTimeFilter = false;
		isDriverStatusFilter = filters.contains("driverStatusId");
		isStartDateTimeFilter = filters.contains("startDateTime");
		isDriverLogIdFilter = filters.contains("driverLogId");
		isStartLocalDateFilter = filters.contains("startLocalDate");
		isEndDateTimeFilter = filters.contains("endDateTime");
		isNestedStartDateTimeFilter = filters.contains("nextStartDateTime");

		for (DriverLog u : logList) {

			if(isDriverStatusFilter && u.getDriverStatusId() != filterValues.getDriverStatusId()) {
				// If status doesn't match for this record, then ignore record
				continue;
			}

			// When the filters string names both startDateTime and nextStartDateTime, only
			// startDateTime is applied. A record starting exactly at the filter time is kept,
			// because only a negative comparison skips it.
			if(isStartDateTimeFilter ? u.getUtcStartDateTime().compareTo(filterValues.getStartDateTime()) < 0 : isNestedStartDateTimeFilter && u.getUtcStartDateTime().compareTo(filterValues.getNextStartDateTime()) < 0){
				// If event started before filter time, then ignore record
				continue;
			}

			// This check excludes rather than selects: the record whose id equals the filter id is
			// dropped and all others pass.
			if(isDriverLogIdFilter && u.getDriverLogId() == filterValues.getDriverLogId()){
				// If log id is same, then ignore record
				continue;
			}

			// toLocalDate uses the DateTime's own zone. Logs built by parseJSON carry UTC, so this
			// compares UTC calendar days.
			if(isStartLocalDateFilter && u.getUtcStartDateTime().toLocalDate().compareTo(filterValues.getStartLocalDate()) != 0){
				// If log date is different, then ignore record
				continue;
			}
			// If end time is greater than the filter end time, then ignore record
			if(isEndDateTimeFilter && u.getUtcEndDateTime().compareTo(filterValues.getEndDateTime()) > 0){

				continue;
			}

			// Reached only after every enabled check has passed. An end time equal to the filter
			// end time is still kept.
			oDriverList.add(u);
		}

		return oDriverList;
	}

	/**
	 * Same keep-or-skip logic as filterRecords, but it compares the startDateTime and endDateTime
	 * fields instead of the UTC ones. Only those two keys are recognised here.
	 */
	public static List<DriverLog> filterRecordsByDriverTimeZoneDate(List<DriverLog> logList, DriverFilters filterValues, String filters) {

		List<DriverLog> oDriverList = new ArrayList<DriverLog>();

		// Process filter values
		boolean isStartDateTimeFilter = false, isEndDateTimeFilter = false;
		isStartDateTimeFilter = filters.contains("startDateTime");
		isEndDateTimeFilter = filters.contains("endDateTime");

		for (DriverLog u : logList) {

			if(isStartDateTimeFilter && u.getStartDateTime().compareTo(filterValues.getStartDateTime()) < 0){
				// If event started before filter time, then ignore record
				continue;
			}

			// If end time is greater than the filter end time, then ignore record
			if(isEndDateTimeFilter && u.getEndDateTime().compareTo(filterValues.getEndDateTime()) > 0){

				continue;
			}

			oDriverList.add(u);
		}

		return oDriverList;
	}

	/**
	 * LocalDate prints as yyyy-MM-dd and LocalTime as HH:mm:ss.SSS, so joining them with T gives
	 * an ISO string. The string has no zone, so new DateTime reads it in the JVM default time
	 * zone.
	 */
	public static DateTime dateAndTimeToDateTime(LocalDate date, LocalTime time) {
		String myDate = date.toString() + "T" + time.toString();
		return new DateTime(myDate);

	}


	/**
	 * Returns the start of the driver's local day, in UTC. For a negative offset the result is
	 * midnight plus the offset's absolute value, either on the same day or, when no more than that
	 * many seconds have elapsed since midnight, on the previous day. For example, at 03:00 with
	 * offset -18000 (3h = 10800s <= 18000s) the result is the previous day at 05:00. With offset 0
	 * it is the same day's midnight.
	 */
	public static DateTime timeWithReferenceToUserTimeZone(DateTime currentUTCDate, long offsetSeconds) {

		// Start of day is taken in the zone carried by currentUTCDate, so the input is expected to
		// be in UTC.
		DateTime crrDate = currentUTCDate.withTimeAtStartOfDay();
		long milliSecDiffer = currentUTCDate.getMillis() - crrDate.getMillis();
		long timeElapsedInSec = TimeUnit.MILLISECONDS.toSeconds(milliSecDiffer);
		DateTime timeWRTDriverTZ = currentUTCDate;
		// The offset is cast to int for plusSeconds and minusSeconds. The supported range is
		// therefore limited to int seconds.
		if (offsetSeconds < 0) {
			// The comparison uses <=, so a time exactly the offset's size past midnight still maps
			// to the previous day.
			if (timeElapsedInSec <= Math.abs(offsetSeconds)) {

				timeWRTDriverTZ = currentUTCDate.minusDays(1).withTimeAtStartOfDay();
				timeWRTDriverTZ = timeWRTDriverTZ.plusSeconds((int) Math.abs(offsetSeconds));

			} else {

				timeWRTDriverTZ = currentUTCDate.withTimeAtStartOfDay();
				timeWRTDriverTZ = timeWRTDriverTZ.plusSeconds((int) Math.abs(offsetSeconds));
			}
		} else {
			// Shifts to local wall time, truncates to midnight and shifts back. For example, 22:00
			// UTC with offset +7200 becomes 00:00 of the next day, stays there after truncation,
			// and then goes back to 22:00 on the original day.
			timeWRTDriverTZ = currentUTCDate.plusSeconds((int) offsetSeconds).withTimeAtStartOfDay()
					.minusSeconds((int) offsetSeconds);
		}
		return timeWRTDriverTZ;
	}


	/**
	 * Sorts the list in place with the latest UTC end time first. Equal end times are ordered by
	 * the higher driverLogId first, which makes the order deterministic.
	 */
	public static void sortRecords(List<DriverLog> oDriverLogDetails) {

		Collections.sort(oDriverLogDetails, new Comparator<DriverLog>() {
			@Override
			public int compare(DriverLog o1, DriverLog o2) {
				int value1 = o2.getUtcEndDateTime().compareTo( o1.getUtcEndDateTime() );
				if (value1 == 0) {
					return Long.compare(o2.getDriverLogId(), o1.getDriverLogId());
				}

				else
					return value1;

			}
		});

	}

	/**
	 * Sorts in place in the mirror order: earliest UTC end time first, and on ties the lower
	 * driverLogId first.
	 */
	public static void ascendingSortRecords(List<DriverLog> oDriverLogDetails) {

		Collections.sort(oDriverLogDetails, new Comparator<DriverLog>() {
			@Override
			public int compare(DriverLog o1, DriverLog o2) {
				int value1 = o1.getUtcEndDateTime().compareTo( o2.getUtcEndDateTime() );
				if (value1 == 0) {
					return Long.compare(o1.getDriverLogId(), o2.getDriverLogId());
				}

				else
					return value1;

			}
		});

	}

	/**
	 * Changes the given list in place and returns that same list object, so the list must support
	 * Iterator.remove. If no record matches, every record is removed and the list ends empty.
	 */
	public static List<DriverLog> getSublistOfRecords(List<DriverLog> oDriverLogList, DriverLog log) {

		Iterator<DriverLog> i = oDriverLogList.iterator();
		boolean exitConditionMet = false;
		while (i.hasNext()) {
			DriverLog s = i.next();
			// A record matches when it has the same driverLogId as log, or the same startDateTime
			// reference, since == compares object identity here.
			if (log.getStartDateTime() == s.getStartDateTime() || log.getDriverLogId() == s.getDriverLogId()) {
				i.remove();
				exitConditionMet = true;
				continue;
			}
			// Every record before the match is removed. The exit flag is only checked after a
			// removal.
			i.remove();

			// stop once the matching record has been passed
			if (exitConditionMet)
				break;
		}

		return oDriverLogList;
	}

	/**
	 * True only in the half-open window (notificationInterval - apiConfiguredHitMinutes,
	 * notificationInterval]. For example, with an interval of 60 and a hit of 5, leftMinutes of 57
	 * or 60 returns true, while 55 or 61 returns false.
	 */
	public static boolean isNotificationToSend(double leftMinutes, double notificationInterval, double apiConfiguredHitMinutes) {

		if (leftMinutes > notificationInterval - apiConfiguredHitMinutes && leftMinutes <= notificationInterval) {
			return true;
		}
		return false;
	}

	
	/**
	 * The flags are checked in a fixed priority order, and only the first enabled one sets the
	 * category. If none is enabled, the existing category is left untouched. Remaining minutes and
	 * the type id are written in every case.
	 */
	public static void updateNotificationStatus(DriverDetail oDriverDetail, long driverId, DateTime currentUTCDate, double leftMinutes, String country, int notificationTypeId) {

		if (oDriverDetail.isEnableHalfDrivingTimeLeft()) {
			oDriverDetail.setNotificationCategory(NotificationTypes.HALF_DRIVING_TIME_LEFT);
		} else if (oDriverDetail.isEnableHalfOnDutyTimeLeft()) {
			oDriverDetail.setNotificationCategory(NotificationTypes.HALF_ONDUTY_TIME_LEFT);
		} else if (oDriverDetail.isEnableHalfConsecDutyTimeLeft()) {
			oDriverDetail.setNotificationCategory(NotificationTypes.HALF_CONSEC_ONDUTY_TIME_LEFT);
		} else if (oDriverDetail.isSend2ndNotification()) {
			oDriverDetail.setNotificationCategory(NotificationTypes.SEND_2ND_NOTIFICATION);
		} else if (oDriverDetail.isSend3rdNotification()) {
			oDriverDetail.setNotificationCategory(NotificationTypes.SEND_3RD_NOTIFICATION);
		} else if (oDriverDetail.isSend4thNotification()) {
			oDriverDetail.setNotificationCategory(NotificationTypes.SEND_4TH_NOTIFICATION);
		} else if (oDriverDetail.isSend5thNotification()) {
			oDriverDetail.setNotificationCategory(NotificationTypes.SEND_5TH_NOTIFICATION);
		}

		oDriverDetail.setLeftMinutesOfConcernedDuty(leftMinutes);
		oDriverDetail.setNotificationType(notificationTypeId);

	}
	
	/**
	 * Returns null when a required key is missing or has the wrong type, or when a date string
	 * cannot be parsed. Callers must check for null.
	 */
	public static DriverDetail parseJSON(String msg) {

		try {
			JSONObject oJson = new JSONObject(msg);
			// These keys, ELDCyclesId, PeriodStartTime, IsSingleDriver, DeviceId and the log array
			// are read without an isNull guard, so each is required.
			int OnDutyNotDriving = oJson.getInt("OnDutyNotDriving");
			int OnDutyDriving = oJson.getInt("OnDutyDriving");
			int OffDutyNotInSleeper = oJson.getInt("OffDutyNotInSleeper");
			int OffDutyInSleeper = oJson.getInt("OffDutyInSleeper");
			// A JSON-null date falls back to the current instant in UTC rather than to null.
			DateTime currentDate = oJson.isNull("CurrentDate") ? new DateTime(DateTimeZone.UTC)
					: getDateObj(oJson.getString("CurrentDate"), false, false);
			DateTime currentUTCDate = oJson.isNull("CurrentUTCDate") ? new DateTime(DateTimeZone.UTC)
					: getDateObj(oJson.getString("CurrentUTCDate"), false, true);
			int eldCyclesId = oJson.getInt("ELDCyclesId");
			// Parsed in time-only mode; just the time of day is kept, as a LocalTime.
			DateTime periodStartTime = getDateObj(oJson.getString("PeriodStartTime"), true, false);
			LocalTime time = new LocalTime(periodStartTime);
			boolean isSingleDriver = oJson.getBoolean("IsSingleDriver");
			String deviceId = oJson.getString("DeviceId");
			// The offset is read as a double and truncated toward zero, so -18000.5 becomes
			// -18000.
			int offsetFromUTC = oJson.isNull("OffsetFromUTC") ? 0 : (int) oJson.getDouble("OffsetFromUTC");
			int latestSelectedStatus = oJson.isNull("LatestSelectedStatus") ? 0 : oJson.getInt("LatestSelectedStatus");
			boolean is16HourExceptionEnabled = oJson.isNull("Is16HourExceptionEnabled") ? false
					: oJson.getBoolean("Is16HourExceptionEnabled");
			int rulesversion = oJson.isNull("rulesVersion") ? 0 : oJson.getInt("rulesVersion");
			String homeTerminal = oJson.isNull("HomeTerminal") ? "" : (oJson.getString("HomeTerminal"));
			
			DriverDetail oDDetail = new DriverDetail();
			oDDetail.setOnDutyNotDriving(OnDutyNotDriving);
			oDDetail.setOnDutyDriving(OnDutyDriving);
			oDDetail.setOffDutyNotInSleeper(OffDutyNotInSleeper);
			oDDetail.setOffDutyInSleeper(OffDutyInSleeper);
			oDDetail.setCurrentDate(currentDate);
			oDDetail.setCurrentUTCDate(currentUTCDate);
			oDDetail.setEldCyclesId(eldCyclesId);
			oDDetail.setPeriodStartTime(time);
			oDDetail.setSingleDriver(isSingleDriver);
			oDDetail.setDeviceId(deviceId);
			oDDetail.setOffsetFromUTC(offsetFromUTC);
			oDDetail.setLastSelectedStatus(latestSelectedStatus);
			oDDetail.setIs16HourExceptionEnabled(is16HourExceptionEnabled);
			oDDetail.setRuleVersion(rulesversion);

			JSONArray oLogArr = oJson.getJSONArray("oProjectDriverLogDetail");

			int driverLogId, driverId = 0, projectId, driverStatusId;
			DateTime startDateTime, endDateTime, utcStartDateTime = new DateTime(DateTimeZone.UTC), utcEndDateTime;
			double totalHours;
			String startLatitude, startLongitude, endLatitude, endLongitude, startLocation;
			boolean yardMove, personal, isViolation;
			int currentCycleId;
			DateTime createdDate;
			// Each array element becomes one DriverLog appended to the detail's log list, in array
			// order. Optional fields default to 0, an empty string, false or the current UTC
			// instant.
			for (int i = 0; i < oLogArr.length(); i++) {

				JSONObject oLogObject = oLogArr.getJSONObject(i);

				driverLogId = oLogObject.isNull("DriverLogId") ? 0 : oLogObject.getInt("DriverLogId");
				driverId = oLogObject.isNull("DriverId") ? 0 : oLogObject.getInt("DriverId");
				projectId = oLogObject.isNull("ProjectId") ? 0 : oLogObject.getInt("ProjectId");
				driverStatusId = oLogObject.isNull("DriverStatusId") ? 0 : oLogObject.getInt("DriverStatusId");

				// Per-log timestamps use UTC mode, so a bare timestamp without a zone is read as
				// UTC.
				startDateTime = oLogObject.isNull("StartDateTime") ? new DateTime(DateTimeZone.UTC)
						: getDateObj(oLogObject.getString("StartDateTime"), false, true);
				endDateTime = oLogObject.isNull("EndDateTime") ? new DateTime(DateTimeZone.UTC)
						: getDateObj(oLogObject.getString("EndDateTime"), false, true);

				utcStartDateTime = oLogObject.isNull("UTCStartDateTime") ? new DateTime(DateTimeZone.UTC)
						: getDateObj(oLogObject.getString("UTCStartDateTime"), false, true);
				utcEndDateTime = oLogObject.isNull("UTCEndDateTime") ? new DateTime(DateTimeZone.UTC)
						: getDateObj(oLogObject.getString("UTCEndDateTime"), false, true);

				totalHours = oLogObject.isNull("TotalHours") ? 0.0 : oLogObject.getDouble("TotalHours");
				startLatitude = oLogObject.isNull("StartLatitude") ? "" : oLogObject.getString("StartLatitude");
				startLongitude = oLogObject.isNull("StartLongitude") ? "" : oLogObject.getString("StartLongitude");
				endLatitude = oLogObject.isNull("EndLatitude") ? "" : oLogObject.getString("EndLatitude");
				endLongitude = oLogObject.isNull("EndLongitude") ? "" : oLogObject.getString("EndLongitude");
				yardMove = oLogObject.isNull("YardMove") ? false : oLogObject.getBoolean("YardMove");
				personal = oLogObject.isNull("Personal") ? false : oLogObject.getBoolean("Personal");

				currentCycleId = oLogObject.isNull("CurrentCycleId") ? 0 : oLogObject.getInt("CurrentCycleId");
				isViolation = oLogObject.isNull("IsViolation") ? false : oLogObject.getBoolean("IsViolation");
				// CreatedDate uses the non-UTC mode, in which a value without fractional seconds
				// is taken as wall time and labelled UTC without any shift.
				createdDate = oLogObject.isNull("CreatedDate") ? new DateTime(DateTimeZone.UTC)
						: getDateObj(oLogObject.getString("CreatedDate"), false, false);
				startLocation = oLogObject.isNull("StartLocation") ? "" : oLogObject.getString("StartLocation");

				DriverLog oDriverLog = new DriverLog();
				oDriverLog.setDriverLogId(driverLogId);
				oDriverLog.setDriverId(driverId);
				oDriverLog.setProjectId(projectId);
				oDriverLog.setDriverStatusId(driverStatusId);

				oDriverLog.setStartDateTime(startDateTime);
				oDriverLog.setEndDateTime(endDateTime);

				oDriverLog.setUtcStartDateTime(utcStartDateTime);
				oDriverLog.setUtcEndDateTime(utcEndDateTime);
				oDriverLog.setTotalMinutes(totalHours);
				oDriverLog.setStartLatitude(startLatitude);
				oDriverLog.setStartLongitude(startLongitude);
				oDriverLog.setEndLatitude(endLatitude);
				oDriverLog.setEndLongitude(endLongitude);
				oDriverLog.setYardMove(yardMove);
				oDriverLog.setPersonal(personal);
				oDriverLog.setCurrentCyleId(currentCycleId);
				oDriverLog.setViolation(isViolation);
				oDriverLog.setCreatedDate(createdDate);
				oDriverLog.setStartLocation(startLocation);

				oDDetail.getoDriverLogDetail().add(oDriverLog);

			}
			
			return oDDetail;

		} catch (JSONException e) {

			e.printStackTrace();
		} catch (ParseException e) {

			e.printStackTrace();
		} catch (IllegalArgumentException e) {

			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns null for a null or empty string. The flags choose one of three parsing modes, and
	 * time-only mode takes precedence over the UTC flag.
	 */
	private static DateTime getDateObj(String date, boolean requireOnlyTime, boolean isInputInUTC)
			throws ParseException {

		DateTime oDate = null;
		DateTimeFormatter dtf = null;
		// A null or empty date returns null.
		if (date != null && !date.isEmpty()) {
			if (requireOnlyTime) {

				dtf = DateTimeFormat.forPattern("HH:mm:ss");
				oDate = dtf.parseDateTime(date);
			} else if (isInputInUTC) {

				// A bare timestamp such as "2024-01-05T08:30:00" gets ".000Z" appended so it
				// parses as a UTC instant. Input that already carries fractional seconds, a zone
				// or an offset is left as is.
				if (!date.contains(".") && !date.toLowerCase().contains("z") && !date.matches(".*T.*[+-].*")) {
					date = date + ".000Z";
				}

				oDate = new DateTime(date, DateTimeZone.UTC);

			} else {
				// With fractional seconds, DateTime.parse honours any zone in the text and then
				// converts to UTC. Without them, the text is read as local wall time and stamped
				// as UTC unchanged, so 08:30:00 becomes 08:30 UTC.
				if (date.contains(".")) {

					oDate = DateTime.parse(date).toDateTime(DateTimeZone.UTC);
				} else
					oDate = new LocalDateTime(date).toDateTime(DateTimeZone.UTC);
			}

		}

		return oDate;
	}
	
	/**
	 * Durations are in minutes. For a single driver, the pairings are tried in order 7/3, 6/4,
	 * 5/5, and at most one is set. For example, 250 and 370 fail 7/3 and pass 6/4, while 200 and
	 * 400 pass none. A team needs both periods at or above 240 minutes.
	 */
	public static boolean checkMinimumSBQualification(boolean isSingleDriver, double sb1Minutes, double sb2Minutes, SleeperBirthQualification qual) {

        boolean SevenyByThree= false;
        boolean SixByFour= false;
        boolean FiveByFive= false;
        boolean fourByFour= false;
        
        // The eight-hours flag is set whenever sb1 reaches 480 minutes, even when the method
        // returns false. It is never cleared here.
        if (sb1Minutes >= 480 && qual != null) {
			qual.setEightHours(true);
		}
        
        if (isSingleDriver) {
			
			 if ( sb1Minutes >= 120 && sb2Minutes >= 120 ) {
                 if ( (sb1Minutes  >= 180 && sb2Minutes  >= 420) || ( sb1Minutes  >= 420 && sb2Minutes  >= 180)) {
                	 SevenyByThree = true;
                   // Periods: 7 by 3
                 } else if (( sb1Minutes  >= 240 && sb2Minutes  >= 360) || (sb2Minutes  >= 240 && sb1Minutes  >= 360)) {
                	 SixByFour = true;
                  // Periods: 6 by 4
                 } else if (sb1Minutes  >= 300 && sb2Minutes  >= 300) {
                	 FiveByFive = true;
                 }
			 }
		} else {
			
			if (sb1Minutes  >= 240 && sb2Minutes  >= 240) {
				fourByFour = true;
            } 
			
		}
		
        // The qualification flags are written only on a true result, so a false result leaves
        // earlier flag values in qual as they were.
        if(SevenyByThree || SixByFour || FiveByFive || fourByFour) {
        	if (qual != null) {
        		qual.setSevenByThree(SevenyByThree);
                qual.setSixByFour(SixByFour);
                qual.setFourByFour(fourByFour);
                qual.setFiveByfive(FiveByFive);
			}
        	return true;
        }else {
        	return false;
        }
       
    }


    
    /**
     * isSingleDriver does not affect the result. Pairings are tried in order 6/2, 5/3, 4/4, and
     * the first match wins. For example, 300 and 300 fail 6/2 and pass 5/3, so fourByFour stays
     * false. 240 and 240 reach 4/4.
     */
    public static boolean checkMinimumSBQualificationNorthCanada(boolean isSingleDriver, double sb1Minutes, double sb2Minutes, SleeperBirthQualification qual) {

        boolean fiveByThree= false;
        boolean SixByTwo= false;
        boolean fourByFour= false;
        
        if (sb1Minutes >= 480 && qual != null) {
			qual.setEightHours(true);
		}
        
        if ( sb1Minutes >= 120 && sb2Minutes >= 120 ) {

            // Because 6/2 is tested first, any pair with one period of at least 360 minutes and
            // the other of at least 120 is reported as 6/2, even if it would also satisfy a later
            // pairing.
            if ((sb1Minutes >= 120 && sb2Minutes >= 360) || (sb1Minutes >= 360 && sb2Minutes >= 120)) {
            	SixByTwo = true;
            } else if ((sb1Minutes >= 180 && sb2Minutes >= 300) || (sb2Minutes >= 180 && sb1Minutes >= 300)) {
            	fiveByThree = true;
            } else if ((sb1Minutes >= 240 && sb2Minutes >= 240)) {
            	fourByFour = true;
            }
         }
        
        // As in the other check, the flags are written only when some pairing matched, and the
        // eight-hours flag set earlier stays set.
        if(  SixByTwo ||  fiveByThree ||  fourByFour ) {
        	if (qual != null) {
        		qual.setSixByTwo(SixByTwo);
                qual.setFiveByThree(fiveByThree);
                qual.setFourByFour(fourByFour);
			}
        	return true;
        }else {
        	return false;
        }

    }
}
