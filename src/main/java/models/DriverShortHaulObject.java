package models;

/**
 * Outcome of the short-haul eligibility search: the logs that start and end the shift, whether
 * the driver is eligible, and whether the short-haul exception is in use.
 */
public class DriverShortHaulObject {
	/**
	 * Both logs are null and both flags false until their setters run.
	 */
	private DriverLog shiftStartDriverLog;
	private DriverLog shiftEndDriverLog;
	/**
	 * Set apart from shortHaulException; neither setter changes the other.
	 */
	private boolean eligible;
	private boolean shortHaulException;

	public DriverLog getShiftStartDriverLog() {
		return shiftStartDriverLog;
	}

	public void setShiftStartDriverLog(DriverLog shiftStartDriverLog) {
		this.shiftStartDriverLog = shiftStartDriverLog;
	}

	public DriverLog getShiftEndDriverLog() {
		return shiftEndDriverLog;
	}

	public void setShiftEndDriverLog(DriverLog shiftEndDriverLog) {
		this.shiftEndDriverLog = shiftEndDriverLog;
	}

	public boolean isEligible() {
		return eligible;
	}

	public void setEligible(boolean eligible) {
		this.eligible = eligible;
	}

	public boolean isShortHaulException() {
		return shortHaulException;
	}

	public void setShortHaulException(boolean shortHaulException) {
		this.shortHaulException = shortHaulException;
	}

}
