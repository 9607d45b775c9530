/*
 * Holds the result of one rules calculation as a mutable bean. It carries a violation flag with
 * title, message and reason text, and a success flag. It also holds used and remaining minute
 * totals for cycle, on-duty, shift, driving, break, sleeper and off-duty time, per-day figures,
 * and several eligibility and exception flags. The class computes nothing: callers fill it through
 * setters and read it back through getters, and no setter checks ranges or keeps a used value
 * consistent with its remaining value. Only the violation reason builds up across calls, so the
 * order and number of calls to its setter decide the final text.
 */
package models;

public class RulesResponseObject 
{
    private boolean violation;
    private String title;
    private String message;
    /**
     * The constructor never sets this, so it stays false until setCalculationSuccess(true) is
     * called; a freshly built object therefore reads as a failed calculation.
     */
    private boolean calculationSuccess;
    private double leftMinutesOfConcernedDuty;       
    private int notificationType;
    /**
     * Starting from an empty string matters because setViolationReason concatenates onto this
     * field, and concatenating onto a null String would put the literal text "null" in front of
     * the first reason.
     */
    private String violationReason = "";
    private double cycleRemainingMinutes;
    private double onDutyUsedMinutes;
    private double onDutyRemainingMinutes;
    private double shiftUsedMinutes;
    private double shiftRemainingMinutes;
    private double drivingUsedMinutes;
    private double drivingRemainingMinutes;
    private double offDutyUsedMinutes;
    private double sleeperUsedMinutes;
    private double cycleUsedMinutes;   
    private double leftOffOrSleeperMinutes;
    private double elapsedMinutesBeforeViolation;
    private boolean isEligibleFor16HrsException;
    private double breakRemainingMinutes;
    private double sleeperRemainingMinutes;
    private double sleeperBirthMinutes;
    /**
     * The name says hours while the neighbouring fields say minutes; the value is stored and
     * returned unchanged, so whatever unit the caller uses is what comes back.
     */
    private double minimumOffDutyUsedHours;
    /**
     * This flag is set on its own and is not derived from minimumOffDutyUsedHours, so a caller
     * must keep the two in agreement.
     */
    private boolean minimumOffDutyHoursSatisfied;
    private boolean isEligibleShortHaulException;
    private boolean DisableShortHaul;
    private boolean DisableAdverseException;
    private boolean DeferralEligible;
    private int Day;
    /**
     * The day-wise figures are kept apart from the overall totals above, and nothing here derives
     * one set from the other.
     */
    private double onDutyRemainingMinutesDayWise;
    private double onDutyUsedMinutesDayWise;
    private double drivingRemainingMinutesDayWise;
    private double drivingUsedMinutesDayWise;
    private double OffDutyRemainingMinutesDayWise;
    private double OffdutyUsedMinutesDayWise;
    private double breakUsedMinutes;
    
    /**
     * Title and message start as empty strings so their getters return non-null text before any
     * setter runs. The three explicit zeros match Java's defaults, and every field not named here
     * starts at 0.0, false or 0.
     */
    public RulesResponseObject()
    {
        this.title = "";        
        this.message = "";        
        this.violation = false;
        
        this.leftMinutesOfConcernedDuty = 0.0;
        this.cycleRemainingMinutes = 0.0;       
        this.elapsedMinutesBeforeViolation = 0.0;
    }
    
    public double getElapsedMinutesBeforeViolation() 
    {
        return elapsedMinutesBeforeViolation;
    }
    
    public boolean isEligibleFor16HrsException() 
    {
        return isEligibleFor16HrsException;
    }
    
    public void setEligibleFor16HrsException(boolean isEligibleFor16HrsException) 
    {
        this.isEligibleFor16HrsException = isEligibleFor16HrsException;
    }

    public void setElapsedMinutesBeforeViolation(double elapsedMinutesBeforeViolation) 
    {
        this.elapsedMinutesBeforeViolation = elapsedMinutesBeforeViolation;
    }

    public double getLeftOffOrSleeperMinutes() 
    {
        return leftOffOrSleeperMinutes;
    }

    public void setLeftOffOrSleeperMinutes(double leftOffOrSleeperMinutes) 
    {
        this.leftOffOrSleeperMinutes = leftOffOrSleeperMinutes;
    }
    
    /**
     * This is the only way to reset the reason, because setViolationReason appends; call it before
     * reusing one object for a new calculation, or the old reasons stay in front of the new ones.
     */
    public void clearViolationReason()
    {
        this.violationReason = "";
    }
    
    public double getCycleUsedMinutes()
    {
        return this.cycleUsedMinutes;
    }
    
    /**
     * Setting the used cycle minutes leaves cycleRemainingMinutes untouched; a caller that changes
     * one must set the other as well.
     */
    public void setCycleUsedMinutes(double cycleUsedMinutes)
    {
        this.cycleUsedMinutes = cycleUsedMinutes;
    }
    
    public boolean isCalculationSuccess()
    {
        return this.calculationSuccess;
    }
    
    public double getCycleRemainingMinutes()
    {
        return this.cycleRemainingMinutes;
    }
    
    public void setCycleRemainingMinutes(double cycleRemainingMinutes)
    {
        this.cycleRemainingMinutes = cycleRemainingMinutes;
    }
    
    public double getOnDutyUsedMinutes()
    {
        return this.onDutyUsedMinutes;
    }
    
    public void setOnDutyUsedMinutes(double onDutyUsedMinutes)
    {
        this.onDutyUsedMinutes = onDutyUsedMinutes;
    }
    
    public double getOnDutyRemainingMinutes()
    {
        return this.onDutyRemainingMinutes;
    }
    
    public void setOnDutyRemainingMinutes(double onDutyRemainingMinutes)
    {
        this.onDutyRemainingMinutes = onDutyRemainingMinutes;
    }
    
    public double getShiftUsedMinutes()
    {
        return this.shiftUsedMinutes;
    }
    
    public void setShiftUsedMinutes(double shiftUsedMinutes)
    {
        this.shiftUsedMinutes = shiftUsedMinutes;
    }
    
    public double getShiftRemainingMinutes()
    {
        return this.shiftRemainingMinutes;
    }
    
    public void setShiftRemainingMinutes(double shiftRemainingMinutes)
    {
        this.shiftRemainingMinutes = shiftRemainingMinutes;
    }
    
    public double getDrivingUsedMinutes()
    {
        return this.drivingUsedMinutes;
    }
    
    public void setDrivingUsedMinutes(double drivingUsedMinutes)
    {
        this.drivingUsedMinutes = drivingUsedMinutes;
    }
    
    public double getDrivingRemainingMinutes()
    {
        return this.drivingRemainingMinutes;
    }
    
    public void setDrivingRemainingMinutes(double drivingRemainingMinutes)
    {
        this.drivingRemainingMinutes = drivingRemainingMinutes;
    }
    
    public double getOffDutyUsedMinutes()
    {
        return this.offDutyUsedMinutes;
    }
    
    public void setOffDutyUsedMinutes(double offDutyUsedMinutes)
    {
        this.offDutyUsedMinutes = offDutyUsedMinutes;
    }
    
    public double getSleeperUsedMinutes()
    {
        return this.sleeperUsedMinutes;
    }
    
    public void setSleeperUsedMinutes(double sleeperUsedMinutes)
    {
        this.sleeperUsedMinutes = sleeperUsedMinutes;
    }
    
    public String getViolationReason()
    {
        return this.violationReason;
    }
    
    /**
     * This appends rather than replaces, and it adds no separator between parts. For example,
     * calling it with "A" and then "B" makes getViolationReason return "AB", so callers must
     * supply their own spacing or punctuation. Passing null appends the four characters "null"
     * through string concatenation.
     */
    public void setViolationReason(String violationReason)
    {
        this.violationReason += violationReason;
    }
    
    public String getTitle()
    {
        return this.title;
    }
    
    public void setTitle(String title)
    {
        this.title = title;
    }
    
    /**
     * Only the setter writes this flag, so a caller that fills in the minute values but skips this
     * call leaves the result marked unsuccessful.
     */
    public void setCalculationSuccess(boolean isCalculationSuccess)
    {
        this.calculationSuccess = isCalculationSuccess;
    }
    
    public boolean isViolation()
    {
        return this.violation;
    }
    
    /**
     * The violation flag is independent of the reason text, so a reason can be present while this
     * reads false, and the reverse.
     */
    public void setViolation(boolean isViolation)
    {
        this.violation = isViolation;
    }
    
    public String getMessage()
    {
        return this.message;
    }
    
    public void setMessage(String message)
    {
        this.message = message;
    }
    
    public double getLeftMinutesOfConcernedDuty() 
	{
		return leftMinutesOfConcernedDuty;
	}

	/**
	 * Stored as given, with no check against the other remaining-minute fields, so a negative or
	 * oversized value passes through unchanged.
	 */
	public void setLeftMinutesOfConcernedDuty(double leftMinutesOfConcernedDuty) 
	{
		this.leftMinutesOfConcernedDuty = leftMinutesOfConcernedDuty;
	}
    
    public int getNotificationType()
    {
        return this.notificationType;
    }
    
    /**
     * An unset notification type reads as 0, because the constructor does not assign it; no range
     * or allowed set of values is enforced here.
     */
    public void setNotificationType(int notificationType) 
    {
        this.notificationType = notificationType;
    }

    public double getBreakRemainingMinutes()
    {
        return this.breakRemainingMinutes;
    }

    public void setBreakRemainingMinutes(double breakRemainingMinutes)
    {
        this.breakRemainingMinutes = breakRemainingMinutes;
    }

    public double getSleeperRemainingMinutes()
    {
        return this.sleeperRemainingMinutes;
    }

    public void setSleeperRemainingMinutes(double sleeperRemainingMinutes)
    {
        this.sleeperRemainingMinutes = sleeperRemainingMinutes;
    }

    public double getSleeperBirthMinutes()
    {
        return this.sleeperBirthMinutes;
    }

    public void setSleeperBirthMinutes(double sleeperBirthMinutes)
    {
        this.sleeperBirthMinutes = sleeperBirthMinutes;
    }

    public double getMinimumOffDutyUsedHours()
    {
        return this.minimumOffDutyUsedHours;
    }

    public void setMinimumOffDutyUsedHours(double minimumOffDutyUsedHours)
    {
        this.minimumOffDutyUsedHours = minimumOffDutyUsedHours;
    }

    public boolean isMinimumOffDutyHoursSatisfied()
    {
        return this.minimumOffDutyHoursSatisfied;
    }

    public void setMinimumOffDutyHoursSatisfied(boolean minimumOffDutyHoursSatisfied)
    {
        this.minimumOffDutyHoursSatisfied = minimumOffDutyHoursSatisfied;
    }

    public boolean isEligibleShortHaulException() 
    {
        return isEligibleShortHaulException;
    }

    public void setEligibleShortHaulException(boolean isEligibleShortHaulException)
    {
        this.isEligibleShortHaulException = isEligibleShortHaulException;
    }

    /**
     * The capitalised fields from here on are reached only through these lower-case accessors,
     * which read and write them directly.
     */
    public boolean isDisableShortHaul()
    {
        return this.DisableShortHaul;
    }

    public void setDisableShortHaul(boolean disableShortHaul)
    {
        this.DisableShortHaul = disableShortHaul;
    }
    
    public boolean isDisableAdverseException() 
    {
        return DisableAdverseException;
    }

    public void setDisableAdverseException(boolean disableAdverseException)
    {
        this.DisableAdverseException = disableAdverseException;
    }

    public boolean isDeferralEligible() 
    {
        return DeferralEligible;
    }
    public void setDeferralEligible(boolean deferralEligible) 
    {
        this.DeferralEligible = deferralEligible;
    }

    /**
     * Day defaults to 0 and accepts any int, since no check is made on it.
     */
    public int getDay() 
    {
        return Day;
    }
    public void setDay(int day) 
    {
        this.Day = day;
    }

    public double getOnDutyRemainingMinutesDayWise() 
    {
        return onDutyRemainingMinutesDayWise;
    }

    public void setOnDutyRemainingMinutesDayWise(double onDutyRemainingMinutesDayWise) 
    {
        this.onDutyRemainingMinutesDayWise = onDutyRemainingMinutesDayWise;
    }

    public double getOnDutyUsedMinutesDayWise()
    {
        return onDutyUsedMinutesDayWise;
    }

    public void setOnDutyUsedMinutesDayWise(double onDutyUsedMinutesDayWise)
    {
        this.onDutyUsedMinutesDayWise = onDutyUsedMinutesDayWise;
    }

    public double getDrivingRemainingMinutesDayWise()
    {
        return drivingRemainingMinutesDayWise;
    }

    public void setDrivingRemainingMinutesDayWise(double drivingRemainingMinutesDayWise)
    {
        this.drivingRemainingMinutesDayWise = drivingRemainingMinutesDayWise;
    }

    public double getDrivingUsedMinutesDayWise()
    {
        return drivingUsedMinutesDayWise;
    }

    public void setDrivingUsedMinutesDayWise(double drivingUsedMinutesDayWise) 
    {
        this.drivingUsedMinutesDayWise = drivingUsedMinutesDayWise;
    }

    public double getOffDutyRemainingMinutesDayWise()
    {
        return OffDutyRemainingMinutesDayWise;
    }

    public void setOffDutyRemainingMinutesDayWise(double offDutyRemainingMinutesDayWise)
    {
        this.OffDutyRemainingMinutesDayWise = offDutyRemainingMinutesDayWise;
    }

    public double getOffdutyUsedMinutesDayWise()
    {
        return OffdutyUsedMinutesDayWise;
    }

    public void setOffdutyUsedMinutesDayWise(double offdutyUsedMinutesDayWise)
    {
        this.OffdutyUsedMinutesDayWise = offdutyUsedMinutesDayWise;
    }    
    /**
     * Like the other break and sleeper values, this is independent of breakRemainingMinutes; the
     * class does not keep their sum constant.
     */
    public double getBreakUsedMinutes()
    {
        return breakUsedMinutes;
    }
    public void setBreakUsedMinutes(double breakUsedMinutes)
    {
        this.breakUsedMinutes = breakUsedMinutes;
    }
}
