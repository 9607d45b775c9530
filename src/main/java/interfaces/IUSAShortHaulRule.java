package interfaces;

import models.DriverDetail;

/**
 * USA 16-hour short-haul exception eligibility check.
 */
public interface IUSAShortHaulRule {
	/**
	 * Returns true when the driver is eligible for the exception.
	 */
	boolean is16HoursShortHaulEligibilityMet(DriverDetail oDriverDetail);

}
