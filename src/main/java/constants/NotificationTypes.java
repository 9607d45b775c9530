/*
 * Holds integer codes for kinds of USA and Canadian hours-of-service notifications, numbered 101
 * to 120 with no gaps. It also holds string keys that name notification options. All of these
 * codes are below the 201-and-up violation type ids in RulesConstants, so the two sets never
 * overlap.
 */
package constants;

public class NotificationTypes {

	/**
	 * Codes are plain ints, so changing a number changes which kind an existing int value compares
	 * equal to.
	 */
	public static final int USA_DRIVING_NOTIFICATION = 101;
	public static final int USA_ONDUTY_NOTIFICATION = 102;
	public static final int USA_CONSECUTIVE_ONDUTY_NOTIFICATION = 103;
	public static final int USA_6_DAYRULE_NOTIFICATION = 104;
	public static final int USA_7_DAYRULE_NOTIFICATION = 105;
	public static final int CANADA_DRIVING_NOTIFICATION = 106;
	public static final int CANADA_ONDUTY_NOTIFICATION = 107;
	public static final int CANADA_CONSECUTIVE_ONDUTY_NOTIFICATION = 108;
	public static final int CANADA_CYCLE_1_NOTIFICATION = 109;
	public static final int CANADA_CYCLE_2_NOTIFICATION = 110;
	public static final int CANADA_SHIFT_NOTIFICATION = 111;
	public static final int USA_SHIFT_NOTIFICATION = 112;
	public static final int CANADA_MANDATORY_24_HOUR_BREAK_NOTIFICATION = 113;
	public static final int CANADA_10_HOURS_SLEEPER_NOTIFICATION = 114;
	public static final int CANADA_ONDUTY_DAY_NOTIFICATION = 115;
	public static final int CANADA_DRIVING__DAY_NOTIFICATION = 116;
	public static final int CANADA_DEFERRAL_CONSECUTIVE_REST_PERIOD_NOTIFICATION = 117;
	public static final int CANADA_DEFERRAL_MINIMUM_OFFDUTY_NOTIFICATION = 118;
	public static final int CANADA_DEFERRAL_DRIVING_NOTIFICATION = 119;
	public static final int CANADA_DEFERRAL_ONDUTY_NOTIFICATION = 120;
	
	//Notification options
	public static final String HALF_DRIVING_TIME_LEFT = "enableHalfDrivingTimeLeft";
	public static final String HALF_ONDUTY_TIME_LEFT = "enableHalfOnDutyTimeLeft";
	public static final String HALF_CONSEC_ONDUTY_TIME_LEFT = "enableHalfConsecDutyTimeLeft";
	
	/**
	 * These keys are only names. By name they line up with the switches and lead times in
	 * RulesConstants; for example, SEND_2ND_NOTIFICATION matches ENABLE_2ND_NOTIFICATION and
	 * SECOND_NOTIFICATION_LEFT_TIME.
	 */
	public static final String SEND_2ND_NOTIFICATION = "send2ndNotification";
	public static final String SEND_3RD_NOTIFICATION = "send3rdNotification";
	public static final String SEND_4TH_NOTIFICATION = "send4thNotification";
	public static final String SEND_5TH_NOTIFICATION = "send5thNotification";
}
