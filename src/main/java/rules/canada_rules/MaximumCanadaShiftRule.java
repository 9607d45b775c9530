/*
 * Checks the shift limit with split sleeper time through both interfaces. Both methods have the
 * same body: a single driver's logs are consolidated, sorted and passed to the southern or
 * northern shift check, chosen by the north-area flag. Team drivers go to the team shift check,
 * which gets only the driver detail.
 */
package rules.canada_rules;

import common.ConsolidatedDriverLog;
import common.GenericMethods;

import interfaces.ICanadaDrivingRule;
import interfaces.ICanadaOnDutyRule;

import java.util.List;

import models.DriverDetail;
import models.DriverLog;

import rules.canada_rules.extensions.CanadaExtensions;

public class MaximumCanadaShiftRule implements ICanadaDrivingRule, ICanadaOnDutyRule {

    @Override
    public boolean areCanadaDrivingRulesFollowed(DriverDetail oDriverDetail) {
        if(oDriverDetail.isSingleDriver()) {
            // A single driver with a null or empty log list gets false, and no shift check runs.
            if(oDriverDetail.getoDriverLogDetail() != null && oDriverDetail.getoDriverLogDetail().size() > 0) {
                List<DriverLog> logList = ConsolidatedDriverLog.consolidatedCanadaDriverLogList(oDriverDetail.getoDriverLogDetail(), true);
                GenericMethods.sortRecords(logList);
                // The check is given the consolidated, sorted list, not the raw logs held by the
                // driver detail.
                return !oDriverDetail.isNorthArea() ? CanadaExtensions.singleDriverCanadaShiftSplitSleeperRule(oDriverDetail, logList) :
                        CanadaExtensions.singleDriverCanadaShiftSplitSleeperRuleNorth(oDriverDetail, logList);
            }
            return false;
        }

        return CanadaExtensions.teamDriverCanadaShiftSplitSleeperRule(oDriverDetail);
    }

    @Override
    public boolean areCanadaOnDutyRulesFollowed(DriverDetail oDriverDetail) {
        // Same steps as the driving entry point, so both interfaces give the same result.
        if(oDriverDetail.isSingleDriver()) {
            if(oDriverDetail.getoDriverLogDetail() != null && oDriverDetail.getoDriverLogDetail().size() > 0) {
                List<DriverLog> logList = ConsolidatedDriverLog.consolidatedCanadaDriverLogList(oDriverDetail.getoDriverLogDetail(), true);
                GenericMethods.sortRecords(logList);
                return !oDriverDetail.isNorthArea() ? CanadaExtensions.singleDriverCanadaShiftSplitSleeperRule(oDriverDetail, logList) :
                        CanadaExtensions.singleDriverCanadaShiftSplitSleeperRuleNorth(oDriverDetail, logList);
            }
            return false;
        }

        return CanadaExtensions.teamDriverCanadaShiftSplitSleeperRule(oDriverDetail);
    }
}
