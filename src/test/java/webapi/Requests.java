package webapi;

import common.GenericMethods;

import models.DriverDetail;

import org.joda.time.LocalDateTime;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds request JSON the way a client sends it: status ids 1 off duty, 2 sleeper, 3 driving,
 * 4 on duty not driving, logs oldest first, back to back, each TotalHours holding its minutes.
 */
public final class Requests {

	public static final int OFF = 1, SB = 2, DRIVE = 3, ON = 4;

	/**
	 * @param statusAndMinutes pairs of status id and minutes
	 */
	public static JSONObject request(int cycleId, String start, int... statusAndMinutes) {
		JSONArray logs = new JSONArray();
		// No zone: the same wall times go to the local and UTC fields.
		LocalDateTime time = LocalDateTime.parse(start);
		// Pairs are read two at a time; an odd count throws ArrayIndexOutOfBoundsException on the
		// last status.
		for (int i = 0; i < statusAndMinutes.length; i += 2) {
			LocalDateTime end = time.plusMinutes(statusAndMinutes[i + 1]);
			// Ids step by 2 with i, as 100, 102, 104, so they are unique but not consecutive.
			logs.put(new JSONObject().put("DriverLogId", 100 + i).put("DriverId", 7)
					.put("DriverStatusId", statusAndMinutes[i])
					.put("StartDateTime", time.toString()).put("EndDateTime", end.toString())
					.put("UTCStartDateTime", time.toString()).put("UTCEndDateTime", end.toString())
					.put("TotalHours", statusAndMinutes[i + 1]).put("CurrentCycleId", cycleId)
					.put("StartLatitude", "45.5").put("StartLongitude", "-73.6"));
			time = end;
		}
		// CurrentDate is the end of the last log, or start when no pairs are given.
		return new JSONObject().put("OffDutyNotInSleeper", OFF).put("OffDutyInSleeper", SB)
				.put("OnDutyDriving", DRIVE).put("OnDutyNotDriving", ON)
				.put("CurrentDate", time.toString()).put("CurrentUTCDate", time.toString())
				.put("ELDCyclesId", cycleId).put("PeriodStartTime", "00:00:00").put("IsSingleDriver", true)
				.put("DeviceId", "d1").put("rulesVersion", 0).put("oProjectDriverLogDetail", logs);
	}

	static DriverDetail parse(JSONObject request) {
		return GenericMethods.parseJSON(request.toString());
	}

	private Requests() {
	}
}
