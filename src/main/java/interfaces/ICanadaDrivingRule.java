package interfaces;

import models.DriverDetail;

/**
 * Canada driving rule check.
 */
public interface ICanadaDrivingRule {
	/**
	 * Returns true when the rule finds a violation.
	 */
	boolean areCanadaDrivingRulesFollowed(DriverDetail oDriverDetail);

}
