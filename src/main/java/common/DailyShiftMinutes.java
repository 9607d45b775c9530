/*
 * Holds one shift's used and remaining minutes for on duty, shift and driving, plus off-duty and
 * sleeper minutes, fixed at construction because there are no setters. The eight-argument
 * constructor leaves the two minimum off-duty fields at 0 and false. The ten-argument one
 * delegates to it and then sets those two.
 */
package common;

/**
 * Used and remaining minutes of one shift, as worked out by CalculateShiftLogMinutes and the USA
 * extensions. The minimum off-duty values are given only by the Canada calculation and stay 0 and
 * false otherwise.
 */
public class DailyShiftMinutes {
	private double onDutyUsedMinutes;
	private double onDutyRemainingMinutes;
	private double shiftUsedMinutes;
	private double shiftRemainingMinutes;
	private double drivingUsedMinutes;
	private double drivingRemainingMinutes;
	private double offDutyUsedMinutes;
	private double sleeperUsedMinutes;
	/**
	 * The only value whose name gives hours rather than minutes; it is stored exactly as passed,
	 * with no conversion.
	 */
	private double minimumOffDutyUsedHours;
	/**
	 * False both when the calculation found it not met and when the eight-argument constructor was
	 * used, so false alone does not tell the two apart.
	 */
	private boolean minimumOffDutyHoursSatisfied;

	/**
	 * Arguments map one to one onto the fields in declaration order, so swapping two doubles at a
	 * call site still compiles and goes unnoticed.
	 */
	public DailyShiftMinutes(double onDutyUsedMinutes, double onDutyRemainingMinutes, double shiftUsedMinutes,
			double shiftRemainingMinutes, double drivingUsedMinutes, double drivingRemainingMinutes,
			double offDutyUsedMinutes, double sleeperUsedMinutes) {
		this.onDutyUsedMinutes = onDutyUsedMinutes;
		this.onDutyRemainingMinutes = onDutyRemainingMinutes;
		this.shiftUsedMinutes = shiftUsedMinutes;
		this.shiftRemainingMinutes = shiftRemainingMinutes;
		this.drivingUsedMinutes = drivingUsedMinutes;
		this.drivingRemainingMinutes = drivingRemainingMinutes;
		this.offDutyUsedMinutes = offDutyUsedMinutes;
		this.sleeperUsedMinutes = sleeperUsedMinutes;
	}

	public DailyShiftMinutes(double onDutyUsedMinutes, double onDutyRemainingMinutes, double shiftUsedMinutes,
			double shiftRemainingMinutes, double drivingUsedMinutes, double drivingRemainingMinutes,
			double offDutyUsedMinutes, double sleeperUsedMinutes, double minimumOffDutyUsedHours,
			boolean minimumOffDutyHoursSatisfied) {
		// Java requires this delegation to come first, so the two extra fields are set only after
		// the shared eight are copied.
		this(onDutyUsedMinutes, onDutyRemainingMinutes, shiftUsedMinutes, shiftRemainingMinutes, drivingUsedMinutes,
				drivingRemainingMinutes, offDutyUsedMinutes, sleeperUsedMinutes);
		this.minimumOffDutyUsedHours = minimumOffDutyUsedHours;
		this.minimumOffDutyHoursSatisfied = minimumOffDutyHoursSatisfied;
	}

	public double getOnDutyUsedMinutes() {
		return onDutyUsedMinutes;
	}

	public double getOnDutyRemainingMinutes() {
		return onDutyRemainingMinutes;
	}

	public double getShiftUsedMinutes() {
		return shiftUsedMinutes;
	}

	public double getShiftRemainingMinutes() {
		return shiftRemainingMinutes;
	}

	public double getDrivingUsedMinutes() {
		return drivingUsedMinutes;
	}

	public double getDrivingRemainingMinutes() {
		return drivingRemainingMinutes;
	}

	public double getOffDutyUsedMinutes() {
		return offDutyUsedMinutes;
	}

	public double getSleeperUsedMinutes() {
		return sleeperUsedMinutes;
	}

	public double getMinimumOffDutyUsedHours() {
		return minimumOffDutyUsedHours;
	}

	public boolean isMinimumOffDutyHoursSatisfied() {
		return minimumOffDutyHoursSatisfied;
	}

}
