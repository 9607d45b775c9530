/*
 * Checks the driving limit. For a single driver the logs are consolidated, sorted and passed to
 * the southern or northern driving check, chosen by the north-area flag. Team drivers go to the
 * team check, which gets the driver detail without a pre-built log list.
 */
package rules.canada_rules;

import common.ConsolidatedDriverLog;
import common.GenericMethods;

import interfaces.ICanadaDrivingRule;

import java.util.List;

import models.DriverDetail;
import models.DriverLog;

import rules.canada_rules.extensions.CanadaExtensions;

public class MaximumCanadaDrivingRule implements ICanadaDrivingRule {
    @Override
    public boolean areCanadaDrivingRulesFollowed(DriverDetail oDriverDetail) {
        if(oDriverDetail.isSingleDriver()) {
            // A single driver with a null or empty log list gets false, and no check runs.
            if(oDriverDetail.getoDriverLogDetail() != null && oDriverDetail.getoDriverLogDetail().size() > 0) {
                List<DriverLog> logList = ConsolidatedDriverLog.consolidatedCanadaDriverLogList(oDriverDetail.getoDriverLogDetail(), true);
                GenericMethods.sortRecords(logList);
                return !oDriverDetail.isNorthArea() ? CanadaExtensions.singleDriverCanadaDrivingRule(oDriverDetail, logList) :
                        CanadaExtensions.singleDriverCanadaDrivingRuleNorth(oDriverDetail, logList);
            }
            return false;
        }
        return CanadaExtensions.teamDriverCanadaDrivingRule(oDriverDetail);
    }
}
