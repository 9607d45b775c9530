package rules.usa_rules_v1;

import interfaces.IUSADrivingRule;

import models.DriverDetail;

import rules.usa_rules.extensions_v1.USAExtensions;

/**
 * USA split sleeper-berth rule, as the v1 extensions check it.
 */
public class USASplitSleeperBerthRule implements IUSADrivingRule {
    @Override
    public boolean areUSADrivingRulesFollowed(DriverDetail oDriverDetail) {
        // True means a violation; this class offers no on-duty entry point.
        return USAExtensions.usaSplitSleeperBerthRule(oDriverDetail);
    }
}
