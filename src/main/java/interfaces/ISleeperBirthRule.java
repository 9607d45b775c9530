package interfaces;

import models.DriverDetail;

/**
 * USA sleeper-berth used and remaining time; the results are stored on the driver detail.
 */
public interface ISleeperBirthRule {
	/**
	 * Both methods return nothing; callers read the results from oDriverDetail afterwards.
	 */
	void getUsedAndRemainingTimeSB(DriverDetail oDriverDetail);

	void getUsedAndRemainingTimeSBV1(DriverDetail oDriverDetail);

}
