package models;

/**
 * Minutes still owed on the first and second sleeper-berth periods, and whether the split
 * condition is already met.
 */
public class SleeperBerthCalculationObject {
	/**
	 * In minutes; both start at 0, and the flag at false, until set.
	 */
	private double firstSBLeftMinutes;
	private double secondSBLeftMinutes;
	private boolean SBConditionMet;

	public double getFirstSBLeftMinutes() {
		return firstSBLeftMinutes;
	}

	public void setFirstSBLeftMinutes(double firstSBLeftMinutes) {
		this.firstSBLeftMinutes = firstSBLeftMinutes;
	}

	public double getSecondSBLeftMinutes() {
		return secondSBLeftMinutes;
	}

	public void setSecondSBLeftMinutes(double secondSBLeftMinutes) {
		this.secondSBLeftMinutes = secondSBLeftMinutes;
	}

	public boolean isSBConditionMet() {
		return SBConditionMet;
	}

	public void setSBConditionMet(boolean sBConditionMet) {
		SBConditionMet = sBConditionMet;
	}

}
