/*
 * Holds seven independent boolean flags, each with its own is/set accessor pair, and all of them
 * start false because no constructor or initializer sets them. Nothing links the flags, so any
 * number can be true at once, and callers decide how a combination is read.
 */
package models;

public class SleeperBirthQualification {
	private boolean sevenByThree;
	private boolean sixByFour;
	private boolean fiveByfive;
	private boolean fourByFour;
	private boolean EightHours;
	private boolean sixByTwo;
	private boolean fiveByThree;


	public boolean isSevenByThree() {
		return sevenByThree;
	}
	public void setSevenByThree(boolean sevenByThree) {
		this.sevenByThree = sevenByThree;
	}
	public boolean isSixByFour() {
		return sixByFour;
	}
	public void setSixByFour(boolean sixByFour) {
		this.sixByFour = sixByFour;
	}
	public boolean isFiveByfive() {
		return fiveByfive;
	}
	public void setFiveByfive(boolean fiveByfive) {
		this.fiveByfive = fiveByfive;
	}
	public boolean isFourByFour() {
		return fourByFour;
	}
	public void setFourByFour(boolean fourByFour) {
		this.fourByFour = fourByFour;
	}
	public boolean isEightHours() {
		return EightHours;
	}
	/**
	 * Unlike the other setters, this one assigns the capitalised field without "this.", which
	 * works because the parameter name differs in case.
	 */
	public void setEightHours(boolean eightHours) {
		EightHours = eightHours;
	}
	public boolean isSixByTwo()
	{
		return sixByTwo;
	}
	public void setSixByTwo(boolean sixByTwo)
	{
		this.sixByTwo = sixByTwo;
	}
	public boolean isFiveByThree()
	{
		return fiveByThree;
	}
	public void setFiveByThree(boolean fiveByThree) 
	{
		this.fiveByThree = fiveByThree;
	}	
}
