package interfaces;

import models.DriverDetail;

/**
 * USA driving rule check.
 */
public interface IUSADrivingRule {
	/**
	 * Returns true when the rule finds a violation.
	 */
	boolean areUSADrivingRulesFollowed(DriverDetail oDriverDetail);

}
