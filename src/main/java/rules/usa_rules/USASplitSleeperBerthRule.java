/*
 * Routes both the driving and the on-duty interface to the same
 * USAExtensions.usaSplitSleeperBerthRuleEightByEight call, so one violation shows in both rule
 * sets.
 */
package rules.usa_rules;

import interfaces.IUSADrivingRule;
import interfaces.IUSAOnDutyRule;

import models.DriverDetail;

import rules.usa_rules.extensions.USAExtensions;

/**
 * Both entry points run the same 8/2 split sleeper-berth check.
 */
public class USASplitSleeperBerthRule implements IUSADrivingRule, IUSAOnDutyRule {
    @Override
    public boolean areUSADrivingRulesFollowed(DriverDetail oDriverDetail) {
        return USAExtensions.usaSplitSleeperBerthRuleEightByEight(oDriverDetail);
    }

    /**
     * Kept identical to the driving check; changing one without the other makes the two rule sets
     * disagree on the same log.
     */
    @Override
    public boolean areUSAOnDutyRulesFollowed(DriverDetail oDriverDetail) {
        return USAExtensions.usaSplitSleeperBerthRuleEightByEight(oDriverDetail);
    }
}
