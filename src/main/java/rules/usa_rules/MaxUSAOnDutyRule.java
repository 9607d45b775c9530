/*
 * Routes the IUSAOnDutyRule check to USAExtensions.usaMaxOnDutyRuleInShift and returns its result
 * unchanged, so true means a violation.
 */
package rules.usa_rules;

import interfaces.IUSAOnDutyRule;

import models.DriverDetail;

import rules.usa_rules.extensions.USAExtensions;

/**
 * USA maximum on-duty time in the shift.
 */
public class MaxUSAOnDutyRule implements IUSAOnDutyRule {
    @Override
    public boolean areUSAOnDutyRulesFollowed(DriverDetail oDriverDetail) {
        return USAExtensions.usaMaxOnDutyRuleInShift(oDriverDetail);
    }
}
