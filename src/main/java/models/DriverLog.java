/*
 * Holds one driver log entry: a status id, local and UTC start and end times, a total, start and
 * end coordinates kept as strings, and flags for yard move, personal use, violation, adverse and
 * short-haul exceptions, cycle change and custom records. Each accessor only reads or writes its
 * own field, so no value is derived or checked here. The class implements DriverStatus and
 * ELDCycles.
 */
package models;

import interfaces.DriverStatus;
import interfaces.ELDCycles;

import org.joda.time.DateTime;

public class DriverLog implements DriverStatus, ELDCycles {
	private long driverLogId;
	private long driverId;
	private int projectId;
	/**
	 * Stored as a raw int with no check against any set of allowed statuses.
	 */
	private int driverStatusId;
	/**
	 * The local and UTC start and end times are four separate fields; nothing here derives one
	 * from another or checks that an end comes after its start.
	 */
	private DateTime startDateTime;
	private DateTime endDateTime;
	private DateTime utcStartDateTime;
	private DateTime utcEndDateTime;
	/**
	 * Set independently of the timestamps, so it is not recalculated when a start or end time
	 * changes.
	 */
	private double totalMinutes;
	/**
	 * Coordinates stay as strings and are never parsed here, so any text, including a value that
	 * is not a number, is accepted.
	 */
	private String startLatitude;
	private String startLongitude;
	private String endLatitude;
	private String endLongitude;
	private boolean yardMove;
	private boolean personal;
	/**
	 * Stored as given; changing it does not set cycleChanged, and setting cycleChanged does not
	 * change it.
	 */
	private int currentCyleId;
	/**
	 * Independent of violationReason: raising the flag does not need a reason, and setting a
	 * reason does not raise the flag.
	 */
	private boolean isViolation;
	private String violationReason;
	private DateTime createdDate;
	private String startLocation;
	/**
	 * These capitalised fields are exposed through isIsAdverseException and
	 * isIsShortHaulException, so bean tools see the properties isAdverseException and
	 * isShortHaulException.
	 */
	private boolean IsAdverseException;
	private boolean IsShortHaulException;
	private boolean cycleChanged;
	private boolean customRecord;
	

	public String getStartLocation() {
		return startLocation;
	}

	public void setStartLocation(String startLocation) {
		this.startLocation = startLocation;
	}

	public long getDriverLogId() {
		return driverLogId;
	}

	public String getViolationReason() {
		return violationReason;
	}

	public void setViolationReason(String violationReason) {
		this.violationReason = violationReason;
	}

	public void setDriverLogId(long driverLogId) {
		this.driverLogId = driverLogId;
	}

	public long getDriverId() {
		return driverId;
	}

	public void setDriverId(long driverId) {
		this.driverId = driverId;
	}

	public int getProjectId() {
		return projectId;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}

	public int getDriverStatusId() {
		return driverStatusId;
	}

	public void setDriverStatusId(int driverStatusId) {
		this.driverStatusId = driverStatusId;
	}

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

	public DateTime getUtcStartDateTime() {
		return utcStartDateTime;
	}

	public void setUtcStartDateTime(DateTime utcStartDateTime) {
		this.utcStartDateTime = utcStartDateTime;
	}

	public DateTime getUtcEndDateTime() {
		return utcEndDateTime;
	}

	public void setUtcEndDateTime(DateTime utcEndDateTime) {
		this.utcEndDateTime = utcEndDateTime;
	}

	public double getTotalMinutes() {
		return totalMinutes;
	}

	public void setTotalMinutes(double totalMinutes) {
		this.totalMinutes = totalMinutes;
	}

	public String getStartLatitude() {
		return startLatitude;
	}

	public void setStartLatitude(String startLatitude) {
		this.startLatitude = startLatitude;
	}

	public String getStartLongitude() {
		return startLongitude;
	}

	public void setStartLongitude(String startLongitude) {
		this.startLongitude = startLongitude;
	}

	public String getEndLatitude() {
		return endLatitude;
	}

	public void setEndLatitude(String endLatitude) {
		this.endLatitude = endLatitude;
	}

	public String getEndLongitude() {
		return endLongitude;
	}

	public void setEndLongitude(String endLongitude) {
		this.endLongitude = endLongitude;
	}

	public boolean isYardMove() {
		return yardMove;
	}

	public void setYardMove(boolean yardMove) {
		this.yardMove = yardMove;
	}

	public boolean isPersonal() {
		return personal;
	}

	public void setPersonal(boolean personal) {
		this.personal = personal;
	}

	public int getCurrentCyleId() {
		return currentCyleId;
	}

	public void setCurrentCyleId(int currentCyleId) {
		this.currentCyleId = currentCyleId;
	}

	public boolean isViolation() {
		return isViolation;
	}

	public void setViolation(boolean isViolation) {
		this.isViolation = isViolation;
	}

	public DateTime getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(DateTime createdDate) {
		this.createdDate = createdDate;
	}

	public boolean isIsAdverseException() {
		return IsAdverseException;
	}

	public void setIsAdverseException(boolean isAdverseException) {
		// Assigns without this. because the parameter and the field differ only in the case of
		// their first letter; giving them the same name would make this line assign the parameter
		// to itself.
		IsAdverseException = isAdverseException;
	}

	public boolean isIsShortHaulException() {
		return IsShortHaulException;
	}

	public void setIsShortHaulException(boolean isShortHaulException) {
		IsShortHaulException = isShortHaulException;
	}

	public boolean isCycleChanged() {
		return cycleChanged;
	}

	public void setCycleChanged(boolean cycleChanged) {
		this.cycleChanged = cycleChanged;
	}

	public boolean isCustomRecord() {
		return customRecord;
	}

	public void setCustomRecord(boolean customRecord) {
		this.customRecord = customRecord;
	}

	
}
