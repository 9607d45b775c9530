/*
 * Mutable holder of filter values, read through getters by whichever filter the caller names;
 * nothing here checks that a value was set before it is read.
 */
package models;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Filter values for GenericMethods.filterRecords and filterRecordsByDriverTimeZoneDate; the
 * filters string passed beside it names which of them apply.
 */
public class DriverFilters {
	private DateTime startDateTime;
	private DateTime endDateTime;
	private DateTime nextStartDateTime;
	private LocalDate startLocalDate;
	/**
	 * Primitive fields default to 0, so an unset status or log id reads as 0 rather than null,
	 * while the DateTime and LocalDate fields read as null.
	 */
	private int driverStatusId;
	private long driverLogId;

	public DateTime getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(DateTime startDateTime) {
		this.startDateTime = startDateTime;
	}

	public DateTime getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(DateTime endDateTime) {
		this.endDateTime = endDateTime;
	}

	public DateTime getNextStartDateTime() {
		return nextStartDateTime;
	}

	public LocalDate getStartLocalDate() {
		return startLocalDate;
	}

	public int getDriverStatusId() {
		return driverStatusId;
	}

	public void setDriverStatusId(int driverStatusId) {
		this.driverStatusId = driverStatusId;
	}

	public long getDriverLogId() {
		return driverLogId;
	}

	public void setDriverLogId(long driverLogId) {
		this.driverLogId = driverLogId;
	}

}
