/*
 * Holds one driver's duty-status counters, local and UTC dates, cycle settings, notification
 * flags, used and remaining figures, and log entries as one mutable bean; the break-time rule
 * interface takes it as its only input. Nearly every accessor only reads or writes its own field.
 * The exceptions are setViolationNotificationType, which appends instead of replacing, and several
 * accessor pairs that share one field, so a write through one name shows up through the other.
 * Nothing here derives, validates or cross-checks values, so any consistency between related
 * fields is up to the callers that fill them in.
 */
package models;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

/**
 * Fields start at Java defaults (0, false or null), except the log list and
 * violationNotificationType, so a new instance reports zero for every used and remaining figure
 * until a caller sets it.
 */
public class DriverDetail {
	/**
	 * These status counters, like onDutyNotDriving, are ints while the used and remaining figures
	 * further down are doubles, so a fractional value loses its fraction when a caller casts it to
	 * fit here.
	 */
	private int onDutyDriving;
	private int offDutyNotInSleeper;
	private int offDutyInSleeper;
	/**
	 * currentDate and currentUTCDate are set separately and never derived from each other or from
	 * offsetFromUTC, so a caller that changes one must update the others itself to keep them in
	 * step.
	 */
	private DateTime currentDate;
	private DateTime currentUTCDate;
	private int eldCyclesId;
	/**
	 * A Joda LocalTime is a time of day with no date or time zone attached.
	 */
	private LocalTime periodStartTime;
	private boolean isSingleDriver;
	private String deviceId;
	private int onDutyNotDriving;
	private long driverId;
	/**
	 * Starts as an empty ArrayList, so a new instance's getter returns an empty list rather than
	 * null; the setter replaces this reference, and passing null there makes the getter return
	 * null.
	 */
	private List<DriverLog> oDriverLogDetail = new ArrayList<DriverLog>();
	/**
	 * Stored as given with no range check; no method in this class applies it to either date.
	 */
	private int offsetFromUTC;
	private boolean isOldRecord;
	private String notificationCategory;
	private boolean enableHalfDrivingTimeLeft;
	private boolean enableHalfOnDutyTimeLeft;
	private boolean enableHalfConsecDutyTimeLeft;
	/**
	 * The 2nd, 3rd and 4th flags each back two accessor pairs, the plain ones and the
	 * Driving-named ones, while the 5th flag has only one pair.
	 */
	private boolean isSend2ndNotification;
	private boolean isSend3rdNotification;
	private boolean isSend4thNotification;
	private boolean isSend5thNotification;
	/**
	 * Backs both the DrivingDuty and the ConcernedDuty accessor pairs, so a value written through
	 * either name is returned by both getters.
	 */
	private double leftMinutesOfConcernedDuty;
	private int notificationType;
	/**
	 * Starts as an empty string rather than null because setViolationNotificationType calls
	 * toLowerCase on the current value before it appends.
	 */
	private String violationNotificationType = "";
	private double cycleRemainingMinutes;
	/**
	 * Each used and remaining pair is stored independently; nothing here keeps used plus remaining
	 * equal to any limit or stops a value from going below zero.
	 */
	private double onDutyUsedMinutes;
	private double onDutyRemainingMinutes;
	private double shiftUsedMinutes;
	private double shiftRemainingMinutes;
	private double drivingUsedMinutes;
	private double drivingRemainingMinutes;
	private double offDutyUsedMinutes;
	private double sleeperUsedMinutes;
	private double cycleUsedMinutes;
	private int lastSelectedStatus;
	private boolean cycleCalculation;
	private boolean is16HourExceptionEnabled;
	private double remainingBreakMinute;
	private double sleeperRemainingMinutes;
	private double sleeperBirthMinutes;
	/**
	 * The double figure and the boolean below are set separately; setting one does not update the
	 * other.
	 */
	private double minimumOffDutyUsedHours;
	private boolean minimumOffDutyHoursSatisfied;
	private boolean isShortHaulExceptionEnabled;
	private int ruleVersion;
	
	/**
	 * Deferral, DeferralDay and Driving start with a capital letter, but their accessors follow
	 * JavaBean naming, so bean tools see the properties deferral, deferralDay and driving.
	 */
	private boolean northArea;
	private boolean Deferral;
	private int DeferralDay;
	private boolean Driving;
	/**
	 * The DayWise figures are separate from the totals above; setting a total does not change its
	 * DayWise counterpart, or the other way round.
	 */
	private double onDutyRemainingMinutesDayWise;
	private double onDutyUsedMinutesDayWise;
	private double drivingRemainingMinutesDayWise;
	private double drivingUsedMinutesDayWise;
	/**
	 * The accessors for these two capitalised fields spell the names differently, as
	 * getOffDutyRemainingMinutesDayWise and getOffdutyUsedMinutesDayWise, and callers must use
	 * those exact names.
	 */
	private double OffDutyRemainingMinutesDayWise;
	private double OffdutyUsedMinutesDayWise;
	private boolean canAdverseException;
	/**
	 * An int, unlike the double DayWise figures, so it holds whole values only.
	 */
	private int currentDayUsedMinutes;
	private double leftSleeperNOffDutyMinutes;

	/**
	 * The getter name repeats the is prefix because the field itself starts with is; bean tools
	 * therefore expose the property as is16HourExceptionEnabled.
	 */
	public boolean isIs16HourExceptionEnabled() {
		return is16HourExceptionEnabled;
	}

	public void setIs16HourExceptionEnabled(boolean is16HourExceptionEnabled) {
		this.is16HourExceptionEnabled = is16HourExceptionEnabled;
	}

	public boolean isCycleCalculation() {
		return cycleCalculation;
	}

	/**
	 * Named after the field rather than isIsOldRecord, so the bean property is oldRecord and its
	 * setter is setOldRecord.
	 */
	public boolean isOldRecord() {
		return isOldRecord;
	}

	public void setOldRecord(boolean isOldRecord) {
		this.isOldRecord = isOldRecord;
	}

	public void setCycleCalculation(boolean cycleCalculation) {
		this.cycleCalculation = cycleCalculation;
	}

	public int getLastSelectedStatus() {
		return lastSelectedStatus;
	}

	public void setLastSelectedStatus(int lastSelectedStatus) {
		this.lastSelectedStatus = lastSelectedStatus;
	}

	public double getCycleUsedMinutes() {
		return cycleUsedMinutes;
	}

	public double getLeftSleeperNOffDutyMinutes() {
		return leftSleeperNOffDutyMinutes;
	}

	public void setLeftSleeperNOffDutyMinutes(double leftSleeperNOffDutyMinutes) {
		this.leftSleeperNOffDutyMinutes = leftSleeperNOffDutyMinutes;
	}

	public void setCycleUsedMinutes(double cycleUsedMinutes) {
		this.cycleUsedMinutes = cycleUsedMinutes;
	}

	public double getOnDutyUsedMinutes() {
		return onDutyUsedMinutes;
	}

	public void setOnDutyUsedMinutes(double onDutyUsedMinutes) {
		this.onDutyUsedMinutes = onDutyUsedMinutes;
	}

	public double getOnDutyRemainingMinutes() {
		return onDutyRemainingMinutes;
	}

	public void setOnDutyRemainingMinutes(double onDutyRemainingMinutes) {
		this.onDutyRemainingMinutes = onDutyRemainingMinutes;
	}

	public double getShiftUsedMinutes() {
		return shiftUsedMinutes;
	}

	public void setShiftUsedMinutes(double shiftUsedMinutes) {
		this.shiftUsedMinutes = shiftUsedMinutes;
	}

	public double getShiftRemainingMinutes() {
		return shiftRemainingMinutes;
	}

	public void setShiftRemainingMinutes(double shiftRemainingMinutes) {
		this.shiftRemainingMinutes = shiftRemainingMinutes;
	}

	public double getDrivingUsedMinutes() {
		return drivingUsedMinutes;
	}

	public void setDrivingUsedMinutes(double drivingUsedMinutes) {
		this.drivingUsedMinutes = drivingUsedMinutes;
	}

	public double getDrivingRemainingMinutes() {
		return drivingRemainingMinutes;
	}

	public void setDrivingRemainingMinutes(double drivingRemainingMinutes) {
		this.drivingRemainingMinutes = drivingRemainingMinutes;
	}

	public double getOffDutyUsedMinutes() {
		return offDutyUsedMinutes;
	}

	public void setOffDutyUsedMinutes(double offDutyUsedMinutes) {
		this.offDutyUsedMinutes = offDutyUsedMinutes;
	}

	public double getSleeperUsedMinutes() {
		return sleeperUsedMinutes;
	}

	public void setSleeperUsedMinutes(double sleeperUsedMinutes) {
		this.sleeperUsedMinutes = sleeperUsedMinutes;
	}

	public double getCycleRemainingMinutes() {
		return cycleRemainingMinutes;
	}

	public void setCycleRemainingMinutes(double cycleRemainingMinutes) {
		this.cycleRemainingMinutes = cycleRemainingMinutes;
	}

	public long getDriverId() {
		return driverId;
	}

	public void setDriverId(long driverId) {
		this.driverId = driverId;
	}

	/**
	 * @return the isSend5thNotification
	 */
	public boolean isSend5thNotification() {
		// Unlike the 2nd to 4th flags, this flag has no Driving-named alias.
		return isSend5thNotification;
	}

	/**
	 * @param isSend5thNotification
	 *            the isSend5thNotification to set
	 */
	public void setSend5thNotification(boolean isSend5thNotification) {
		this.isSend5thNotification = isSend5thNotification;
	}

	/**
	 * @return the violationNotificationType
	 */
	public String getViolationNotificationType() {
		return violationNotificationType;
	}

	/**
	 * Appends the given type unless it is already contained.
	 *
	 * @param violationNotificationType
	 *            the type to append
	 */
	public void setViolationNotificationType(String violationNotificationType) {
		// Only the stored value is lowercased, so the skip ignores case only when the argument is
		// all lowercase: with "Drive" stored, "drive" is skipped but "Drive" is appended, giving
		// "DriveDrive". The test is a substring match, so with "ab" stored the argument "b" is
		// skipped. An empty argument is always skipped, and a null argument throws
		// NullPointerException from contains.
		if (!this.violationNotificationType.toLowerCase().contains(violationNotificationType))
			this.violationNotificationType = this.violationNotificationType + violationNotificationType;
	}

	/**
	 * @param violationNotificationType
	 *            the violationNotificationType to set
	 */
	public void clearViolationNotificationType(String violationNotificationType) {
		// Replaces the whole accumulated value with the argument instead of emptying it. Passing
		// null makes the next setViolationNotificationType call throw NullPointerException from
		// toLowerCase.
		this.violationNotificationType = violationNotificationType;
	}

	/**
	 * @return the notificationCategory
	 */
	public String getNotificationCategory() {
		return notificationCategory;
	}

	/**
	 * @param notificationCategory
	 *            the notificationCategory to set
	 */
	public void setNotificationCategory(String notificationCategory) {
		this.notificationCategory = notificationCategory;
	}

	public int getNotificationType() {
		return notificationType;
	}

	public void setNotificationType(int notificationType) {
		this.notificationType = notificationType;
	}

	public boolean isEnableHalfConsecDutyTimeLeft() {
		return enableHalfConsecDutyTimeLeft;
	}

	public void setEnableHalfConsecDutyTimeLeft(boolean enableHalfConsecDutyTimeLeft) {
		this.enableHalfConsecDutyTimeLeft = enableHalfConsecDutyTimeLeft;
	}

	/**
	 * @return the isSend2ndNotification
	 */
	public boolean isSend2ndDrivingNotification() {
		// Reads the same field as isSend2ndNotification(), so a value set through either pair is
		// seen by both getters.
		return isSend2ndNotification;
	}

	/**
	 * @param isSend2ndDrivingNotification
	 *            the isSend2ndNotification to set
	 */
	public void setSend2ndDrivingNotification(boolean isSend2ndDrivingNotification) {
		this.isSend2ndNotification = isSend2ndDrivingNotification;
	}

	/**
	 * @return the isSend3rdNotification
	 */
	public boolean isSend3rdDrivingNotification() {
		// Shares its field with isSend3rdNotification().
		return isSend3rdNotification;
	}

	/**
	 * @param isSend3rdDrivingNotification
	 *            the isSend3rdNotification to set
	 */
	public void setSend3rdDrivingNotification(boolean isSend3rdDrivingNotification) {
		this.isSend3rdNotification = isSend3rdDrivingNotification;
	}

	/**
	 * @return the isSend4thNotification
	 */
	public boolean isSend4thDrivingNotification() {
		// Shares its field with isSend4thNotification().
		return isSend4thNotification;
	}

	/**
	 * @param isSend4thDrivingNotification
	 *            the isSend4thNotification to set
	 */
	public void setSend4thDrivingNotification(boolean isSend4thDrivingNotification) {
		this.isSend4thNotification = isSend4thDrivingNotification;
	}

	/**
	 * @return the leftMinutesOfDrivingDuty
	 */
	public double getLeftMinutesOfDrivingDuty() {
		// Returns the same field as getLeftMinutesOfConcernedDuty.
		return leftMinutesOfConcernedDuty;
	}

	/**
	 * @param leftMinutesOfDrivingDuty
	 *            the leftMinutesOfDrivingDuty to set
	 */
	public void setLeftMinutesOfDrivingDuty(double leftMinutesOfDrivingDuty) {
		// Overwrites whatever setLeftMinutesOfConcernedDuty stored, because both setters write one
		// field.
		this.leftMinutesOfConcernedDuty = leftMinutesOfDrivingDuty;
	}

	/**
	 * @return the leftMinutesOfConcernedDuty
	 */
	public double getLeftMinutesOfConcernedDuty() {
		return leftMinutesOfConcernedDuty;
	}

	/**
	 * @param leftMinutesOfConcernedDuty
	 *            the leftMinutesOfConcernedDuty to set
	 */
	public void setLeftMinutesOfConcernedDuty(double leftMinutesOfConcernedDuty) {
		this.leftMinutesOfConcernedDuty = leftMinutesOfConcernedDuty;
	}

	public boolean isEnableHalfDrivingTimeLeft() {
		return enableHalfDrivingTimeLeft;
	}

	public void setEnableHalfDrivingTimeLeft(boolean enableHalfDrivingTimeLeft) {
		this.enableHalfDrivingTimeLeft = enableHalfDrivingTimeLeft;
	}

	public boolean isEnableHalfOnDutyTimeLeft() {
		return enableHalfOnDutyTimeLeft;
	}

	public void setEnableHalfOnDutyTimeLeft(boolean enableHalfOnDutyTimeLeft) {
		this.enableHalfOnDutyTimeLeft = enableHalfOnDutyTimeLeft;
	}

	public boolean isSend2ndNotification() {
		return isSend2ndNotification;
	}

	public void setSend2ndNotification(boolean isSend2ndNotification) {
		this.isSend2ndNotification = isSend2ndNotification;
	}

	public boolean isSend3rdNotification() {
		return isSend3rdNotification;
	}

	public void setSend3rdNotification(boolean isSend3rdNotification) {
		this.isSend3rdNotification = isSend3rdNotification;
	}

	public boolean isSend4thNotification() {
		return isSend4thNotification;
	}

	public void setSend4thNotification(boolean isSend4thNotification) {
		this.isSend4thNotification = isSend4thNotification;
	}

	public int getOffsetFromUTC() {
		return offsetFromUTC;
	}

	/**
	 * The parameter name differs only in case from the field; the value is stored as given.
	 */
	public void setOffsetFromUTC(int offSetFromUTC) {
		this.offsetFromUTC = offSetFromUTC;
	}

	public DateTime getCurrentUTCDate() {
		return currentUTCDate;
	}

	public void setCurrentUTCDate(DateTime currentUTCDate) {
		this.currentUTCDate = currentUTCDate;
	}

	public int getOnDutyNotDriving() {
		return onDutyNotDriving;
	}

	public void setOnDutyNotDriving(int onDutyNotDriving) {
		this.onDutyNotDriving = onDutyNotDriving;
	}

	public int getOnDutyDriving() {
		return onDutyDriving;
	}

	public void setOnDutyDriving(int onDutyDriving) {
		this.onDutyDriving = onDutyDriving;
	}

	public int getOffDutyNotInSleeper() {
		return offDutyNotInSleeper;
	}

	public void setOffDutyNotInSleeper(int offDutyNotInSleeper) {
		this.offDutyNotInSleeper = offDutyNotInSleeper;
	}

	public int getOffDutyInSleeper() {
		return offDutyInSleeper;
	}

	public void setOffDutyInSleeper(int offDutyInSleeper) {
		this.offDutyInSleeper = offDutyInSleeper;
	}

	public DateTime getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(DateTime currentDate) {
		this.currentDate = currentDate;
	}

	public int getEldCyclesId() {
		return eldCyclesId;
	}

	public void setEldCyclesId(int eldCyclesId) {
		this.eldCyclesId = eldCyclesId;
	}

	public LocalTime getPeriodStartTime() {
		return periodStartTime;
	}

	public void setPeriodStartTime(LocalTime periodStartTime) {
		this.periodStartTime = periodStartTime;
	}

	public boolean isSingleDriver() {
		return isSingleDriver;
	}

	public void setSingleDriver(boolean isSingleDriver) {
		this.isSingleDriver = isSingleDriver;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing entries through the result changes
	 * this object's logs.
	 */
	public List<DriverLog> getoDriverLogDetail() {
		return oDriverLogDetail;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list are seen
	 * here.
	 */
	public void setoDriverLogDetail(List<DriverLog> oDriverLogDetail) {
		this.oDriverLogDetail = oDriverLogDetail;
	}

	/**
	 * @return the remainingBreakMinute
	 */
	public double getRemainingBreakMinute() {
		return remainingBreakMinute;
	}

	/**
	 * @param remainingBreakMinute
	 *            the remainingBreakMinute to set
	 */
	public void setRemainingBreakMinute(double remainingBreakMinute) {
		this.remainingBreakMinute = remainingBreakMinute;
	}

	/**
	 * @return the sleeperRemainingMinutes
	 */
	public double getSleeperRemainingMinutes() {
		return sleeperRemainingMinutes;
	}

	/**
	 * @param sleeperRemainingMinutes
	 *            the sleeperRemainingMinutes to set
	 */
	public void setSleeperRemainingMinutes(double sleeperRemainingMinutes) {
		this.sleeperRemainingMinutes = sleeperRemainingMinutes;
	}

	/**
	 * @return the sleeperBirthMinutes
	 */
	public double getSleeperBirthMinutes() {
		return sleeperBirthMinutes;
	}

	/**
	 * @param sleeperBirthMinutes
	 *            the sleeperBirthMinutes to set
	 */
	public void setSleeperBirthMinutes(double sleeperBirthMinutes) {
		this.sleeperBirthMinutes = sleeperBirthMinutes;
	}

	/**
	 * @return the minimumOffDutyUsedHours
	 */
	public double getMinimumOffDutyUsedHours() {
		return minimumOffDutyUsedHours;
	}

	/**
	 * @param minimumDutyUsedHours
	 *            the minimumOffDutyUsedHours to set
	 */
	public void setMinimumOffDutyUsedHours(double minimumDutyUsedHours) {
		this.minimumOffDutyUsedHours = minimumDutyUsedHours;
	}

	/**
	 * @return the minimumOffDutyHoursSatisfied
	 */
	public boolean isMinimumOffDutyHoursSatisfied() {
		return minimumOffDutyHoursSatisfied;
	}

	/**
	 * @param minimumDutyHoursSatisfied
	 *            the minimumOffDutyHoursSatisfied to set
	 */
	public void setMinimumOffDutyHoursSatisfied(boolean minimumDutyHoursSatisfied) {
		// Does not look at minimumOffDutyUsedHours; the flag and the figure are set separately.
		this.minimumOffDutyHoursSatisfied = minimumDutyHoursSatisfied;
	}

	public int getRuleVersion() {
		return ruleVersion;
	}

	public void setRuleVersion(int ruleVersion) {
		this.ruleVersion = ruleVersion;
	}

	public boolean isShortHaulExceptionEnabled() {
		return isShortHaulExceptionEnabled;
	}

	public void setShortHaulExceptionEnabled(boolean isShortHaulExceptionEnabled) {
		this.isShortHaulExceptionEnabled = isShortHaulExceptionEnabled;
	}

	/**
	 * @return the northArea
	 */
	public boolean isNorthArea() {
		return northArea;
	}

	/**
	 * @param northArea
	 *            the northArea to set
	 */
	public void setNorthArea(boolean northArea) {
		this.northArea = northArea;
	}

	/**
	 * @return the driving
	 */
	public boolean isDriving() {
		return Driving;
	}

	/**
	 * @param driving the driving to set
	 */
	public void setDriving(boolean driving) {
		// Assigns without this. because the parameter driving differs in case from the field
		// Driving; if the parameter were renamed to Driving, this line would assign the parameter
		// to itself and leave the field unchanged.
		Driving = driving;
	}

	/**
	 * @return the deferral
	 */
	public boolean isDeferral() {
		return Deferral;
	}

	/**
	 * @param deferral the deferral to set
	 */
	public void setDeferral(boolean deferral) {
		// Same case-only distinction as setDriving: the lowercase parameter writes the capitalised
		// field.
		Deferral = deferral;
	}

	/**
	 * @return the deferralDay
	 */
	public int getDeferralDay() {
		return DeferralDay;
	}

	/**
	 * @param deferralDay the deferralDay to set
	 */
	public void setDeferralDay(int deferralDay) {
		// The capitalised field is assigned from the lowercase parameter, so the two names must
		// stay different.
		DeferralDay = deferralDay;
	}

	public double getOnDutyRemainingMinutesDayWise() {
		return onDutyRemainingMinutesDayWise;
	}

	public void setOnDutyRemainingMinutesDayWise(double onDutyRemainingMinutesDayWise) {
		this.onDutyRemainingMinutesDayWise = onDutyRemainingMinutesDayWise;
	}

	public double getOnDutyUsedMinutesDayWise() {
		return onDutyUsedMinutesDayWise;
	}

	public void setOnDutyUsedMinutesDayWise(double onDutyUsedMinutesDayWise) {
		this.onDutyUsedMinutesDayWise = onDutyUsedMinutesDayWise;
	}

	public double getDrivingRemainingMinutesDayWise() {
		return drivingRemainingMinutesDayWise;
	}

	public void setDrivingRemainingMinutesDayWise(double drivingRemainingMinutesDayWise) {
		this.drivingRemainingMinutesDayWise = drivingRemainingMinutesDayWise;
	}

	public double getDrivingUsedMinutesDayWise() {
		return drivingUsedMinutesDayWise;
	}

	public void setDrivingUsedMinutesDayWise(double drivingUsedMinutesDayWise) {
		this.drivingUsedMinutesDayWise = drivingUsedMinutesDayWise;
	}

	public double getOffDutyRemainingMinutesDayWise() {
		return OffDutyRemainingMinutesDayWise;
	}

	public void setOffDutyRemainingMinutesDayWise(double offDutyRemainingMinutesDayWise) {
		this.OffDutyRemainingMinutesDayWise = offDutyRemainingMinutesDayWise;
	}

	public double getOffdutyUsedMinutesDayWise() {
		return OffdutyUsedMinutesDayWise;
	}

	public void setOffdutyUsedMinutesDayWise(double offdutyUsedMinutesDayWise) {
		this.OffdutyUsedMinutesDayWise = offdutyUsedMinutesDayWise;
	}

	public boolean isCanAdverseException() {
		return canAdverseException;
	}

	public void setCanAdverseException(boolean canAdverseException) {
		this.canAdverseException = canAdverseException;
	}

	/**
	 * @return the currentDayUsedMinutes
	 */
	public int getCurrentDayUsedMinutes() {
		// Returns an int, unlike the double DayWise getters.
		return currentDayUsedMinutes;
	}

	/**
	 * @param currentDayUsedMinutes the currentDayUsedMinutes to set
	 */
	public void setCurrentDayUsedMinutes(int currentDayUsedMinutes) {
		this.currentDayUsedMinutes = currentDayUsedMinutes;
	}

	
}
