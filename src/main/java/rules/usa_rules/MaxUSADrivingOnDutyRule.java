package rules.usa_rules;

import interfaces.IUSADrivingRule;

import models.DriverDetail;

import rules.usa_rules.extensions.USAExtensions;

/**
 * USA maximum driving in the shift, with the 8/2 sleeper-berth split.
 */
public class MaxUSADrivingOnDutyRule implements IUSADrivingRule {
    @Override
    public boolean areUSADrivingRulesFollowed(DriverDetail oDriverDetail) {
        // True means a violation; the v1 class of the same name checks without the split.
        return USAExtensions.usaMaxDrivingRuleInShiftEightByEightRule(oDriverDetail);
    }
}
