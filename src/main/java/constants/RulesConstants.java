/*
 * Collects fixed limits and ids for USA and Canadian hours-of-service rules. These are on/off
 * switches and lead times for staged notifications, hour limits stored as doubles, and violation
 * notification type ids. Hour values are in hours, so comparing them with minute counts needs a
 * factor of 60; for example, 11 driving hours is 660 minutes.
 */
package constants;

public class RulesConstants {

    public static final boolean  ENABLE_DRIVING_HALF_TIMELEFT_NOTIFICATION =      true;
    public static final boolean ENABLE_ONDUTY_HALF_TIMELEFT_NOTIFICATION =        true;
    public static final boolean ENABLE_CONSEC_ONDUTY_HALF_TIMELEFT_NOTIFICATION = true;
    public static final boolean ENABLE_2ND_NOTIFICATION = true;
    /**
     * The lead times run 30, 20, 10 and then 60 for the fifth notification, so the notification's
     * number does not follow the size of its lead time.
     */
    public static final int     SECOND_NOTIFICATION_LEFT_TIME = 30;
    public static final boolean ENABLE_3RD_NOTIFICATION = true;
    public static final int     THIRD_NOTIFICATION_LEFT_TIME = 20;
    public static final boolean ENABLE_4TH_NOTIFICATION = true;
    public static final int     FOURTH_NOTIFICATION_LEFT_TIME = 10;
    public static final boolean ENABLE_5TH_NOTIFICATION = true;
    public static final int     FIFTH_NOTIFICATION_LEFT_TIME = 60;
    public static final double RULESAPI_HIT_INTERVAL = 2;
    
    /**
     * This 14 is a double, while USA_MAX_DRIVING_WINDOW_HOURS below holds the same 14 as an int,
     * and changing one does not change the other.
     */
    public static final double USA_MAX_ONDUTY_HOURS = 14;
    public static final double USA_MAX_DRIVING_HOURS = 11;
    public static final double USA_CONSECUTIVE_ONDUTY_HOURS = 8;
    public static final double USA_MIN_CONSECUTIVE_OFFDUTY_HOURS = 10;
    public static final double USA_CYCLE_RESTART_HOURS = 34;
    public static final double USA_7_DAY_MAX_ONDUTY_HOURS = 60;
    public static final double USA_8_DAY_MAX_ONDUTY_HOURS = 70;
    /**
     * 0.5 hours is a 30-minute minimum off-duty piece. Canada's split minimum below has the same
     * value but is a separate constant.
     */
    public static final double USA_MIN_SPLIT_OFF_DUTY_HOURS = 0.5;
    public static final int USA_MAX_DRIVING_WINDOW_HOURS = 14;
    public static final int USA_MIN_SLEEPER_BERTH_HOURS = 8;
    /**
     * Kept beside the 8-hour value rather than replacing it, so both 7 and 8 can be read.
     */
    public static final int USA_MIN_SLEEPER_BERTH_HOURS_V1 = 7;
    /**
     * Violation type ids start at 201 and mix USA and Canada. The USA 30-minute break id, 216,
     * sits between Canada's 215 and 217, so an id's range does not tell which country it belongs
     * to.
     */
    public static final int DRIVING_VIOLATION_NOTIFICATION_TYPE_ID = 201;
    public static final int ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 202;
    public static final int DRIVING_WINDOW_VIOLATION_NOTIFICATION_TYPE_ID = 203;
    public static final int CONSECUTIVE_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 204;
    public static final int MINIMUM_CONSECUTIVE_VIOLATION_OFFDUTY_TYPE_ID = 205;
    public static final int SEVEN_DAY_WORKING_VIOLATION_NOTIFICATION_TYPE_ID = 206;
    public static final int EIGHT_DAY_WORKING_VIOLATION_NOTIFICATION_TYPE_ID = 207;
    public static final int USA_30_MIN_BREAK_VIOLATION_NOTIFICATION_TYPE_ID = 216;
    
    public static final double CANADA_MAX_DRIVING_HOURS = 13;
    public static final double CANADA_MAX_ONDUTY_HOURS = 14;
    public static final double CYCLE_1_RESET_OFFDUTY_HOURS = 36;
    public static final double CYCLE_1_MAX_ONDUTY_HOURS = 70;
    public static final double CYCLE_1_CONSECUTIVE_OFFDUTY_BREAKHOURS = 24;
    public static final double CYCLE_2_MAX_ONDUTY_BEFORE24HOURS_BREAK = 70;
    public static final double CYCLE_2_RESET_OFFDUTY_HOURS = 72;
    public static final double CYCLE_2_MANDATORY_OFFDUTY_HOURS_BEFORE_70HRS = 24;
    public static final double CYCLE_2_MAX_ONDUTY_HOURS = 120;
    public static final double CANADA_MIN_CONSECUTIVE_OFFDUTY_HOURS = 8;
    public static final double CANADA_MAX_CONSECUTIVE_ONDUTY_HOURS = 13;
    public static final int CANADA_DRIVING_VIOLATION_NOTIFICATION_TYPE_ID = 208;
    public static final int CANADA_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 209;
    public static final int CANADA_CONSECUTIVE_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 210;
    public static final int CANADA_CYCLE1_VIOLATION_NOTIFICATION_TYPE_ID = 211;
    public static final int CANADA_CYCLE2_VIOLATION_NOTIFICATION_TYPE_ID = 212;
    public static final int CANADA_MIN_CONSEC_OFFDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 213;
    public static final int CANADA_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID = 214;
    public static final int CANADA_MIN_OFFDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 215;
    public static final int CANADA_24HRS_OFFDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 217;
    public static final int CANADA_24HRS_OFFDUTY_IN_CYCLE_2_VIOLATION_NOTIFICATION_TYPE_ID = 218;
    public static final int CANADA_SINGLEDRIVER_MIN_SLEEPERBERTH_VIOLATION_NOTIFICATION_TYPE_ID = 219;
    public static final int CANADA_SINGLEDRIVER_MIN_SUM_OF_SLEEPERBERTH_VIOLATION_NOTIFICATION_TYPE_ID = 220;
    public static final int CANADA_TEAM_MIN_SLEEPERBERTH_VIOLATION_NOTIFICATION_TYPE_ID = 221;
    public static final int CANADA_TEAM_MIN_SUM_OF_SLEEPERBERTH_VIOLATION_NOTIFICATION_TYPE_ID = 222;
    public static final int CANADA_MIN_OFF_DUTY_IN_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID = 223;
    public static final int EXTENDED_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 224;
	public static final int EXTENDED_DRIVING_WINDOW_VIOLATION_NOTIFICATION_TYPE_ID = 225;
    
    public static final double CANADA_MAX_SHIFT_HOURS = 16;
    public static final double CANADA_MIN_OFF_DUTY_HOURS = 10;
    public static final double CANADA_MIN_SPLIT_OFF_DUTY_HOURS = 0.5;
    public static final double CANADA_SPLIT_SINGLEDRIVER_MIN_SLEEPER_HOURS = 2;
    public static final double CANADA_MIN_SUMMED_SLEEPER_HOURS = 10;
    /**
     * The north values differ from their southern counterparts: summed sleeper 8 instead of 10,
     * on-duty 18 instead of 14, driving 15 instead of 13, shift 20 instead of 16, and minimum
     * on-duty 3 instead of 1.
     */
    public static final double CANADA_MIN_SUMMED_SLEEPER_HOURS_NORTH = 8;
    public static final double CANADA_MIN_OFF_DUTY_IN_DAY_HOURS = 10;
    public static final double CANADA_TEAM_SPLIT_MIN_SLEEPER_HOURS = 4;
    public static final double CANADA_TEAM_MIN_SUMMED_SLEEPER_HOURS = 8;
    public static final int NO_OF_DAYS_RETURNING_TO_SAME_LOC = 6;
    public static final double NORTH_CANADA_MAX_ONDUTY_HOURS = 18;
    public static final double NORTH_CANADA_MAX_DRIVING_HOURS = 15;
    public static final double NORTH_CANADA_MAX_SHIFT_HOURS = 20;
    /**
     * For split qualification the north shift limit is 18, two hours below the north maximum shift
     * of 20.
     */
    public static final double NORTH_CANADA_MAX_SHIFT_HOURS_FOR_SPLIT_QUALIFICATION = 18;
    public static final double NORTH_CYCLE_1_MAX_ONDUTY_HOURS = 80;
    public static final double NORTH_CYCLE_2_MAX_ONDUTY_BEFORE24HOURS_BREAK = 80;
    public static final double NORTH_CANADA_MIN_ON_DUTY_HOURS = 3;
    public static final double CANADA_MIN_ON_DUTY_HOURS = 1;
    
    /**
     * These ids are declared out of numeric order, with 230 before 229, and 226 and 234 to 238 are
     * not used in this class. A new id has to be checked against the whole list to avoid a clash.
     */
    public static final int CANADA_NORTH_DRIVING_VIOLATION_NOTIFICATION_TYPE_ID = 227;
	public static final int CANADA_NORTH_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 228;
	public static final int CANADA_NORTH_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID = 230;
	public static final int CANADA_NORTH_CYCLE1_VIOLATION_NOTIFICATION_TYPE_ID = 229;
	public static final int CANADA_NORTH_24HRS_OFFDUTY_IN_CYCLE_2_VIOLATION_NOTIFICATION_TYPE_ID = 231;
	
	public static final int CANADA_DAY_DRIVING_VIOLATION_NOTIFICATION_TYPE_ID = 232;
	public static final int CANADA_DAY_ONDUTY_VIOLATION_NOTIFICATION_TYPE_ID = 233;
	public static final int CANADA_ADVERSE_EXCEPTION_NOTIFICATION_TYPE_ID = 239;
	
	/**
	 * A second north shift id, 240, separate from the 230 held by
	 * CANADA_NORTH_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID.
	 */
	public static final int CANADA_NORTH_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID2 = 240;
	
	
	/**
	 * 241 is the highest violation id here, so any new id above it clashes with no value in this
	 * class.
	 */
	public static final int CANADA_ADVERSE_SHIFT_VIOLATION_NOTIFICATION_TYPE_ID = 241;

}
