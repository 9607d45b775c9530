package rules.canada_rules;

import interfaces.ICanadaDrivingRule;

import models.DriverDetail;

import rules.canada_rules.extensions.CanadaExtensions;

/**
 * Picks the Canadian cycle check for driving by cycle id; only ids 1 and 2 are handled.
 */
public class CanadaCyclesDrivingRule implements ICanadaDrivingRule {
    /**
     * True means a violation, despite the method name.
     */
    @Override
    public boolean areCanadaDrivingRulesFollowed(DriverDetail oDriverDetail) {
        // Ids 3 and 4 are the USA cycles, handled by USACyclesDrivingRule.
        if(oDriverDetail.getEldCyclesId() == 1) {
            return CanadaExtensions.canadaCycle1Rule(oDriverDetail);
        } else if(oDriverDetail.getEldCyclesId() == 2) {
            return CanadaExtensions.canadaCycle2Rule(oDriverDetail);
        }

        // Any other cycle id yields false, meaning no violation is reported.
        return false;
    }
}
