/*
 * Maps three rule interfaces onto static helpers: each method hands the driver detail to a single
 * helper call, and the instance keeps no state.
 */
package rules.usa_rules;

import interfaces.IBreakTimeRule;
import interfaces.ISleeperBirthRule;
import interfaces.IUSADrivingRule;

import models.DriverDetail;
import models.RulesResponseObject;

import rules.usa_rules.extensions.USAExtensions;

public class MaxConsecOnDutyRule
        implements IUSADrivingRule, IBreakTimeRule, ISleeperBirthRule {

    @Override
    public boolean areUSADrivingRulesFollowed(DriverDetail oDriverDetail) {

        // The pass/fail result comes only from the consecutive on-duty hours check.
        return USAExtensions.maximumConsecutiveOnDutyHoursRule(oDriverDetail);

    }

    @Override
    public void getUsedAndRemainingTimeSB(DriverDetail oDriverDetail) {

        // Returns nothing, so any result can only come through the helper's side effects.
        USAExtensions.UsedAndRemainingSleeperBirthTime(oDriverDetail);

    }

    @Override
    public RulesResponseObject remainingBreakMinInUSACycle(
            DriverDetail oDriverDetail) {

        return
                USAExtensions.remainingBreakMinInUSACycle(oDriverDetail);

    }

    @Override
    public void getUsedAndRemainingTimeSBV1(DriverDetail oDriverDetail) {

        // Fully qualified because it calls the extensions_v1 class, which has the same name as the
        // imported one.
        rules.usa_rules.extensions_v1.USAExtensions.
                UsedAndRemainingSleeperBirthTime(oDriverDetail);

    }
}
