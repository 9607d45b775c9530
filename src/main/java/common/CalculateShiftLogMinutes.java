/*
 * Computes, from a driver's duty-status log entries, how many driving, on-duty and shift minutes
 * are used and remain under the USA cycles (ids 3 and 4) and the Canada cycles (ids 1 and 2), how
 * much more off-duty or sleeper time the current rest needs, and whether the Canadian deferral
 * option applies. Entry points copy the log list out of a DriverDetail, consolidate and sort it
 * with helpers from other classes, treat entry 0 as the current status, and walk onward from it
 * summing minutes until a long enough rest or a qualifying sleeper-berth split ends the shift. The
 * sums become capped remaining values that are written back to the DriverDetail or returned as
 * DailyShiftMinutes or RulesResponseObject. For Canada, a sleeper qualification is computed first,
 * and it picks between a split-berth formula and a plain one. calculateDailyShiftLogMinutes stores
 * the cycle id on the DriverDetail, and leftSleeperOrOffMinutes later reads it from there, so the
 * first call supplies what the second needs.
 */
package common;

import java.util.ArrayList;
import java.util.List;

import models.DriverDetail;
import models.DriverFilters;
import models.DriverLog;
import models.RulesResponseObject;
import models.SleeperBerthCalculationObject;
import models.SleeperBirthQualification;

import org.joda.time.DateTime;

/**
 * Holds only static methods and static constants, so no state survives between calls. Hour
 * constants are multiplied by 60 where they are used, because DriverLog.getTotalMinutes reports
 * minutes; several routines also write the same limits as literals such as 13 * 60 or 600. The
 * routines near the top compare statuses with ids passed in from DriverDetail, while the
 * sleeper-left helpers further down compare with the literal ids 1 to 4.
 */
public class CalculateShiftLogMinutes {
	// ******************************************************
		// USA Rules Variables
		// *****************************************************

		final static double USA_MAX_ONDUTY_HOURS = 14.0d;
		/**
		 * USA limits in hours; 11 hours of driving becomes 660 minutes once the USA routines
		 * multiply by 60.
		 */
		final static double USA_MAX_DRIVING_HOURS = 11.0d;
		final static double USA_CONSECUTIVE_ONDUTY_HOURS = 8.0d;
		/**
		 * Ten hours (600 minutes) of off time, as one entry or as an uninterrupted run of shorter
		 * entries, is what ends the scan in the USA routines.
		 */
		final static double USA_MIN_CONSECUTIVE_OFFDUTY_HOURS = 10.0d;
		final static double USA_MIN_SPLIT_OFF_DUTY_HOURS = 0.5d;
		final static int USA_MAX_DRIVING_WINDOW_HOURS = 14;
		/**
		 * An 8-hour (480-minute) sleeper run is the long half of a USA split, and it pairs with a
		 * run of at least 120 minutes.
		 */
		final static int USA_MIN_SLEEPER_BERTH_HOURS  = 8;
		final static int USA_MIN_SLEEPER_BERTH_HOURS_V1 = 7;
		// *******************************************************
		// Canada Rules Variables
		// *******************************************************
		final static double CANADA_MIN_CONSECUTIVE_OFFDUTY_HOURS = 8.0D;
		/**
		 * Canada limits in hours. The 8-hour CANADA_MIN_CONSECUTIVE_OFFDUTY_HOURS (480 minutes)
		 * ends the scan in the five-argument calculateCanadaLeftMinutesOld.
		 */
		final static double CANADA_MAX_CONSECUTIVE_ONDUTY_HOURS = 13.0d;
		final static double CANADA_MAX_SHIFT_HOURS = 16.0d;
		final static double CANADA_MIN_OFF_DUTY_HOURS = 10.0d;
		final static double CANADA_MIN_SPLIT_OFF_DUTY_HOURS = 0.5d;
		// *******************************************************
		final static double CANADA_MAX_DRIVING_HOURS = 13.0d;
		/**
		 * The 13-hour driving cap, the 14-hour on-duty cap and the 16-hour CANADA_MAX_SHIFT_HOURS
		 * are the non-north limits; the Canada routines swap in the NORTH_ values when northArea
		 * is set.
		 */
		final static double CANADA_MAX_ONDUTY_HOURS = 14.0d;
		final static double CYCLE_1_RESET_OFFDUTY_HOURS = 36.0d;
		// Canada Sleeper Berth Qualification Rules
		final static double CANADA_SPLIT_SINGLEDRIVER_MIN_SLEEPER_HOURS = 2.0d;
		final static double CANADA_MIN_SUMMED_SLEEPER_HOURS = 10.0d;
		final static double CANADA_MIN_SUMMED_SLEEPER_HOURS_NORTH = 8.0d;
		final static double CANADA_MIN_OFF_DUTY_IN_DAY_HOURS = 10.0d;
		/**
		 * Smallest sleeper entry that calculateCanadaLeftMinutes keeps as a split part: 4 hours
		 * (240 minutes) for team drivers, against 2 hours (120 minutes) for a single driver.
		 */
		final static double CANADA_TEAM_SPLIT_MIN_SLEEPER_HOURS = 4.0d;
		final static double CANADA_TEAM_MIN_SUMMED_SLEEPER_HOURS = 8.0d;
		// **********************************
		// Constant for North Canada rules
		// **********************************
		final static double NORTH_CANADA_MAX_DRIVING_HOURS = 15.0d;
		/**
		 * North limits, used when DriverDetail.isNorthArea is true: 15 hours driving (900
		 * minutes), 18 on duty (1080) and a 20-hour shift (1200).
		 */
		final static double NORTH_CANADA_MAX_ONDUTY_HOURS = 18.0d;
		final static double NORTH_CANADA_MAX_SHIFT_HOURS = 20.0d;
		/**
		 * Replaces the 20-hour north shift with 18 hours (1080 minutes) once a split sleeper part
		 * has been found.
		 */
		final static double NORTH_CANADA_MAX_SHIFT_HOURS_FOR_SPLIT_QUALIFICATION = 18.0d;
		final static double NORTH_CANADA_MIN_ON_DUTY_HOURS = 3.0d;
		/**
		 * On-duty-not-driving allowance, beyond which such time also counts against driving: 60
		 * minutes outside the north and 180 in it. With 150 on-duty minutes outside the north, 90
		 * of them reduce remaining driving.
		 */
		final static double CANADA_MIN_ON_DUTY_HOURS = 1.0d;

		// ***********************************************************
		// Method to make calculations for Left Minutes
		// ***********************************************************
		public static void calculateDailyShiftLogMinutes(DriverDetail oDriverDetail)
		{
			// Initialize Driver Log List
			List<DriverLog> oDriverLogDetails = new ArrayList<>();
			// The copy lets consolidation and sorting work on a separate list, but the DriverLog
			// objects themselves stay shared with DriverDetail. addAll needs a non-null source,
			// and because the copy is never null, the check below only tests for emptiness.
			oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
			// Get Driver Off Statuses
			int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
			// Status ids come from DriverDetail, so the rule routines compare against the caller's
			// codes instead of fixed numbers.
			int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
			int onDutyDriving = oDriverDetail.getOnDutyDriving();
			int onDutyNotDriving = oDriverDetail.getOnDutyNotDriving();
			// The 16-hour and short-haul flags go only to the USA routine; isSingleDriver, the
			// north area and the adverse exception go only to the Canada one.
			boolean is16HourExceptionEnabled = oDriverDetail.isIs16HourExceptionEnabled();
			boolean isShortHaulExceptionEnabled = oDriverDetail.isShortHaulExceptionEnabled();
			boolean isSingleDriver = oDriverDetail.isSingleDriver();
			// Initialize Left Minutes
			DailyShiftMinutes oShiftMin;
			// Calculate Left Minutes
			if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
				// ************************************
				// Consolidate required Driver Log List
				// ************************************
				List<DriverLog> logList = UsaRulesFilterByVersion.ConsolidateDriverLog(oDriverLogDetails, oDriverDetail.getRuleVersion());
				// ***************************
				// Sort List
				// ***************************
				GenericMethods.sortRecords(logList);
				// ********************
				// Assign Cycle ID
				// ********************
				oDriverDetail.setEldCyclesId(logList.get(0).getCurrentCyleId());
				// Check if Cycle Is Canada Cycle
				if (logList.get(0).getCurrentCyleId() == 1 || logList.get(0).getCurrentCyleId() == 2) {
					// Runs only for cycle id 1 or 2, read from entry 0 after consolidation and
					// sorting. Ids 3 and 4 take the USA branch, and any other id leaves every
					// minute field on DriverDetail as it was. The same id is stored through
					// setEldCyclesId just above, which is where leftSleeperOrOffMinutes reads it.
					if (logList != null && logList.size() > 0) {
						// The sleeper-berth qualification is checked first, and it decides whether
						// the split-berth formula or the plain one produces the minutes.
						oShiftMin = calculateCanadaLeftMinutesByQualification(logList, offDutyNotInSleeperBerth,
								offDutyInSleeperBerth, onDutyDriving, onDutyNotDriving, isSingleDriver,
								oDriverDetail.isNorthArea(), oDriverDetail.isCanAdverseException());
						
						// Assign Hours
						oDriverDetail.setDrivingUsedMinutes(oShiftMin.getDrivingUsedMinutes());
						oDriverDetail.setDrivingRemainingMinutes(oShiftMin.getDrivingRemainingMinutes());
						oDriverDetail.setOnDutyUsedMinutes(oShiftMin.getOnDutyUsedMinutes());
						oDriverDetail.setOnDutyRemainingMinutes(oShiftMin.getOnDutyRemainingMinutes());
						oDriverDetail.setShiftUsedMinutes(oShiftMin.getShiftUsedMinutes());
						oDriverDetail.setShiftRemainingMinutes(oShiftMin.getShiftRemainingMinutes());
						oDriverDetail.setSleeperUsedMinutes(oShiftMin.getSleeperUsedMinutes());
						oDriverDetail.setOffDutyUsedMinutes(oShiftMin.getOffDutyUsedMinutes());
						// Only the Canada branch copies this minimum off-duty pair; after a USA
						// calculation, those DriverDetail fields keep whatever they held before.
						oDriverDetail.setMinimumOffDutyHoursSatisfied(oShiftMin.isMinimumOffDutyHoursSatisfied());
						oDriverDetail.setMinimumOffDutyUsedHours(oShiftMin.getMinimumOffDutyUsedHours());
					}
				}
				// Check if Cycle 3 or 4 (USA)
				else if (logList.get(0).getCurrentCyleId() == 3 || logList.get(0).getCurrentCyleId() == 4) {
					if (logList != null && logList.size() > 0) {
						// The same rule version is passed here and to ConsolidateDriverLog above,
						// so the list and the USA calculation follow one version.
						oShiftMin = UsaRulesFilterByVersion.CalculateUsaLeftMinutes(logList, offDutyNotInSleeperBerth,
								offDutyInSleeperBerth, onDutyDriving, onDutyNotDriving, is16HourExceptionEnabled,
								isShortHaulExceptionEnabled, oDriverDetail.getRuleVersion());
						// Assign Hours
						oDriverDetail.setDrivingUsedMinutes(oShiftMin.getDrivingUsedMinutes());
						oDriverDetail.setDrivingRemainingMinutes(oShiftMin.getDrivingRemainingMinutes());
						oDriverDetail.setOnDutyUsedMinutes(oShiftMin.getOnDutyUsedMinutes());
						oDriverDetail.setOnDutyRemainingMinutes(oShiftMin.getOnDutyRemainingMinutes());
						oDriverDetail.setShiftUsedMinutes(oShiftMin.getShiftUsedMinutes());
						oDriverDetail.setShiftRemainingMinutes(oShiftMin.getShiftRemainingMinutes());
						oDriverDetail.setSleeperUsedMinutes(oShiftMin.getSleeperUsedMinutes());
						oDriverDetail.setOffDutyUsedMinutes(oShiftMin.getOffDutyUsedMinutes());
					}
				}

			}
		}

		// *********************************************
		// Method to make calculations for Left Minutes
		// *********************************************
		public static final DailyShiftMinutes calculateUSALeftMinutes(List<DriverLog> logList,
				int offDutyNotInSleeperBerth, int offDutyInSleeperBerth, int onDutyDriving, int onDutyNotDriving,
				boolean is16HourExceptionEnabled) {
			// Driver Log Variables

			int count = 0;
			// Walks logList from entry 0, summing driving, on-duty-not-driving and the off time
			// that still uses up the shift, until it reaches a shift boundary. A boundary is one
			// off entry of 600 minutes or more, an unbroken off run reaching 600, or a finished
			// sleeper split (an 8-hour sleeper run together with a 2-hour run, or two 8-hour
			// sleeper entries). The sums then give remaining driving (660), on-duty and shift
			// minutes (840, or 960 with the 16-hour exception). totalConsecOffMin and
			// sleeperConsecOffDutyMin track the current uninterrupted off run, and on-duty entries
			// reset both.
			double totalConsecOffMin = 0;
			double sleeperConsecOffDutyMin = 0;
			double totalShiftOffMin = 0;
			double totalShiftSleeperMin = 0;
			// *******************************************
			// Shift Variables
			// ******************************************
			double totalOnDutyMin = 0;
			double totalDrivingMin = 0;
			// Sleeper Berth Variables
			boolean isFirstSBFound = false;
			boolean isSecondSBFound = false;
			boolean second8HrsSBFound = false;
			// Counts sleeper entries of 480 to 599 minutes; a second such entry lets two 8-hour
			// sleeper entries close the split.
			int SB8hrCount = 0;
			// Consecutive Offduty Min Variables
			double totalAccountableOffMin = 0;

			// size lets the loop recognise the last entry: an off entry in that position stops the
			// scan without being counted.
			int size = logList.size();
			for (DriverLog item : logList) {
				count = count + 1;
				boolean tempSleeperBerth = false;
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) // Off
				// Status
				{
					if (count == size) {
						break;
					}
					// A 600-minute off entry closes the shift. Its length is recorded in the
					// sleeper or off total but not in totalAccountableOffMin, so the rest itself
					// uses no shift time.
					if (item.getTotalMinutes() >= (USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60)) {
						if (item.getDriverStatusId() == offDutyInSleeperBerth) {
							// Considered off duty
							totalShiftSleeperMin = item.getTotalMinutes();
						} else {
							// total off duty
							totalShiftOffMin = item.getTotalMinutes();
						}
						break;
					} else if (item.getTotalMinutes() >= 120) {
						// Off entries of 120 to 479 minutes extend both runs, but they count as
						// shift time only until the first 8-hour sleeper run has been found. For
						// example, a 180-minute break before that point adds 180 to
						// totalAccountableOffMin, while the same break after it adds nothing.
						if (item.getTotalMinutes() >= 120 && item.getTotalMinutes() < 480) {
							totalConsecOffMin = totalConsecOffMin + item.getTotalMinutes();
							sleeperConsecOffDutyMin = sleeperConsecOffDutyMin + item.getTotalMinutes();
							if (isFirstSBFound == false) {
								totalAccountableOffMin = totalAccountableOffMin + item.getTotalMinutes();
							}
							if (item.getDriverStatusId() == offDutyInSleeperBerth) {
								// Considered off duty
								totalShiftSleeperMin = totalShiftSleeperMin + item.getTotalMinutes();
							} else {
								// total off duty
								totalShiftOffMin = totalShiftOffMin + item.getTotalMinutes();
							}
						}
						// An off-duty entry outside the berth of 480 to 599 minutes counts as
						// shift time and off time but joins neither run. It therefore cannot
						// complete a 10-hour run or serve as the sleeper half of a split.
						if (item.getDriverStatusId() == offDutyNotInSleeperBerth
								&& item.getTotalMinutes() >= 480) {

							totalAccountableOffMin = totalAccountableOffMin + item.getTotalMinutes();
							totalShiftOffMin = totalShiftOffMin + item.getTotalMinutes();
						}
						// A sleeper entry of 480 to 599 minutes joins only the sleeper run and is
						// not added to shift time, so it does not use up the shift.
						if (item.getTotalMinutes() >= 480
								&& item.getDriverStatusId() == offDutyInSleeperBerth) {
							sleeperConsecOffDutyMin = sleeperConsecOffDutyMin + item.getTotalMinutes();
							SB8hrCount++;
						}
					} else {
						// Off entries under 120 minutes count as shift time, yet they still build
						// the plain off run. Several short breaks with no on-duty entry between
						// them can therefore reach 600 and end the scan.
						totalConsecOffMin = totalConsecOffMin + item.getTotalMinutes();
						totalAccountableOffMin = totalAccountableOffMin + item.getTotalMinutes();
						if (item.getDriverStatusId() == offDutyInSleeperBerth) {
							// Considered off duty
							totalShiftSleeperMin = totalShiftSleeperMin + item.getTotalMinutes();
						} else {
							// total off duty
							totalShiftOffMin = totalShiftOffMin + item.getTotalMinutes();
						}
					}
				}
				else // ON-Duty
				{
					// Any status that is not off breaks the rest, so both runs restart at zero;
					// only uninterrupted off time can reach the 600 or 480 thresholds.
					totalConsecOffMin = 0;
					sleeperConsecOffDutyMin = 0;
					// A status matching neither on-duty id still resets the runs but adds to no
					// total.
					if (item.getDriverStatusId() == onDutyDriving) // Driving
					{
						totalDrivingMin = totalDrivingMin + item.getTotalMinutes();
					}
					if (item.getDriverStatusId() == onDutyNotDriving) {
						totalOnDutyMin = totalOnDutyMin + item.getTotalMinutes();
					}
				}
				// break if greater than max hours
				if (totalConsecOffMin >= USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60) {
					break;
				} else if (sleeperConsecOffDutyMin >= USA_MIN_SLEEPER_BERTH_HOURS * 60) {
					// These checks run after every entry. For example, a 3-hour sleeper entry sets
					// isSecondSBFound; after some on-duty time, a 480-minute sleeper entry makes
					// the sleeper run 480 and sets this flag, and the pair test below then stops
					// the loop.
					isFirstSBFound = true;
					// SB8hrCount above 1 means two separate 8-hour sleeper entries were met, which
					// also completes a split.
					if (SB8hrCount > 1) {
						second8HrsSBFound = true;
					}
				}

				else if (sleeperConsecOffDutyMin >= 120) {
					isSecondSBFound = true;
				}
				// Both Sleeper Berth Found
				if (isFirstSBFound == true && isSecondSBFound == true) {

					break;
				} else if (isFirstSBFound == true && second8HrsSBFound == true) {
					break;
				}
			}

			// ********************************************************
			// Check Extended Hours (16) is Enabled
			// If Exception Enabled then 16 hours else 14
			// ********************************************************
			double maxDrivingMinutes = USA_MAX_DRIVING_HOURS * 60;
			// maxOnDutyMinutes and maxShiftMinutes are both 840, or both 960 with the exception;
			// the driving cap stays at 660 either way.
			double maxOnDutyMinutes = (is16HourExceptionEnabled ? 16.0 : 14) * 60;
			double maxShiftMinutes = (is16HourExceptionEnabled ? 16 : 14) * 60;
			// ******************************************
			// Calculate left Minutes
			// ******************************************

			double leftDrivingMinutes = (maxDrivingMinutes - totalDrivingMin);
			// Remaining on-duty subtracts only the on-duty-not-driving minutes here; driving
			// reaches it through the shift total and the limits applied below.
			double leftOnDutyMinutes = (maxOnDutyMinutes - totalOnDutyMin);
			// Example: 300 driving, 120 on-duty and 45 accountable off minutes give 465 used, so
			// 840 - 465 = 375 shift minutes remain.
			double usedShiftMinutes = (totalOnDutyMin + totalDrivingMin + totalAccountableOffMin);
			double leftShiftMinutes = (maxShiftMinutes - usedShiftMinutes);
			// Clamping keeps a remaining value at zero once a cap is passed; for example, 900 used
			// against 840 gives 0, not -60.
			if (leftShiftMinutes < 0) {
				leftShiftMinutes = 0d;
			}

			if (leftDrivingMinutes < 0) {
				leftDrivingMinutes = 0d;
			}
			if (leftOnDutyMinutes < 0) {
				leftOnDutyMinutes = 0d;
			}
			// **************************************************
			// On duty left minutes cannot exceed shift left minutes
			// **************************************************

			if (leftShiftMinutes < leftOnDutyMinutes) {
				// Continuing the example: the 720 on-duty minutes left fall to the 375 shift
				// minutes left, and the 660 - 300 = 360 driving minutes left stay as they are
				// because they are below 375.
				leftOnDutyMinutes = leftShiftMinutes;
			}
			// **************************************************
			// Driving left minutes cannot exceed on duty left minutes
			// **************************************************

			if (leftOnDutyMinutes < leftDrivingMinutes) {
				leftDrivingMinutes = leftOnDutyMinutes;
			}
			// ************************************
			// Return Values
			// ************************************
			DailyShiftMinutes oDailyShiftMinutes = new DailyShiftMinutes(totalOnDutyMin, leftOnDutyMinutes,
					usedShiftMinutes, leftShiftMinutes, totalDrivingMin, leftDrivingMinutes, totalShiftOffMin,
					totalShiftSleeperMin);
			// ************************************
			return oDailyShiftMinutes;
		}

		/**
		 * Runs the same scan as calculateUSALeftMinutes but tallies only driving. It stops at the
		 * last entry when that entry is off, at a 600-minute off entry or run, or once a sleeper
		 * pair is complete. A driving total above 660 stops it only on an entry where no sleeper
		 * threshold was reached, because that test sits last in the else-if chain. The result
		 * holds driving used and 660 minus it without a clamp, so 700 driving minutes give -40.
		 */
		private static final DailyShiftMinutes calculateUSADrivingMinutes(List<DriverLog> logList,
				int offDutyNotInSleeperBerth, int offDutyInSleeperBerth, int onDutyDriving, int onDutyNotDriving) {
			// Driver Log Variables

			int count = 0;

			// Consecutive Offduty Min Variables
			double totalAccountableMin = 0;

			// Sleeper Berth Variables
			boolean isFirstSBFound = false;
			boolean isSecondSBFound = false;

			// Consecutive Offduty Min Variables
			double totalConsecOffMin = 0;
			double sleeperConsecOffDutyMin = 0;

			// *******************************************
			// Shift Variables
			// ******************************************

			double totalDrivingMin = 0;

			int size = logList.size();
			for (DriverLog item : logList) {
				count = count + 1;

				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) // Off
				{

					// Checking Loop End
					if (count == size) {
						break;
					}
					// break loop with any difference
					// which leads to sleeper time or off duty min change as
					// well
					else if (item.getTotalMinutes() >= USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60) {
						break;
					}
					// between 2 hours and 8 hours
					else if (item.getTotalMinutes() >= 120) {
						// Off entries of 120 to 479 minutes extend both runs and count toward the
						// pair.
						if (item.getTotalMinutes() >= 120 && item.getTotalMinutes() < 480) {
							totalConsecOffMin = totalConsecOffMin + item.getTotalMinutes();
							sleeperConsecOffDutyMin = sleeperConsecOffDutyMin + item.getTotalMinutes();
							totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
						}
						// Sleeper entries of 480 minutes or more add only to the sleeper run;
						// entries of 600 or more have already stopped the loop above.
						if (item.getTotalMinutes() >= 480 && item.getDriverStatusId() == offDutyInSleeperBerth) {
							sleeperConsecOffDutyMin = sleeperConsecOffDutyMin + item.getTotalMinutes();
						}

					} else {
						totalConsecOffMin = totalConsecOffMin + item.getTotalMinutes();
						totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
					}

				} else // ON-Duty
				{
					// An on-duty entry ends any rest run.
					totalConsecOffMin = 0;
					sleeperConsecOffDutyMin = 0;
					if (item.getDriverStatusId() == onDutyDriving) {
						totalDrivingMin = totalDrivingMin + item.getTotalMinutes();
					}
					totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
				}
				// break if greater than max hours
				if (totalConsecOffMin >= USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60) {
					break;
				} else if (sleeperConsecOffDutyMin >= USA_MIN_SLEEPER_BERTH_HOURS * 60) {
					isFirstSBFound = true;
				}

				else if (sleeperConsecOffDutyMin >= 120) {
					isSecondSBFound = true;
				} else if (totalDrivingMin > (USA_MAX_DRIVING_HOURS) * 60) {

					break;
				}
				if (isFirstSBFound == true && isSecondSBFound == true) {
					if (totalConsecOffMin >= 120 && sleeperConsecOffDutyMin >= USA_MIN_SLEEPER_BERTH_HOURS * 60) {
						totalAccountableMin = totalAccountableMin - totalConsecOffMin;
					}
					break;
				}

			}

			double maxDrivingMinutes = USA_MAX_DRIVING_HOURS * 60;

			// ******************************************
			// Calculate left Minutes
			// ******************************************

			double leftDrivingMinutes = (maxDrivingMinutes - totalDrivingMin);

			// ************************************
			// Return Values
			// ************************************
			DailyShiftMinutes oDailyShiftMinutes = new DailyShiftMinutes(0, 0, 0, 0, totalDrivingMin,
					leftDrivingMinutes, 0, 0);
			// ************************************
			return oDailyShiftMinutes;
		}

		/**
		 * Mirrors calculateUSADrivingMinutes, but counts driving and on-duty-not-driving together
		 * as on-duty and stops once that total passes 840, under the same else-if ordering. It
		 * returns on-duty used and 840 minus it without a clamp, so 900 on-duty minutes give -60.
		 */
		private static final DailyShiftMinutes calculateUSAOnDutyMinutes(List<DriverLog> logList,
				int offDutyNotInSleeperBerth, int offDutyInSleeperBerth, int onDutyDriving, int onDutyNotDriving) {
			// Driver Log Variables

			int count = 0;

			// Consecutive Offduty Min Variables
			double totalAccountableMin = 0;

			// Sleeper Berth Variables
			boolean isFirstSBFound = false;
			boolean isSecondSBFound = false;

			// Consecutive Offduty Min Variables
			double totalConsecOffMin = 0;
			double sleeperConsecOffDutyMin = 0;

			// *******************************************
			// Shift Variables
			// ******************************************

			double totalOnDutyMin = 0;

			int size = logList.size();
			for (DriverLog item : logList) {
				count = count + 1;

				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) // Off
				{

					// Checking Loop End
					if (count == size) {
						break;
					}
					// break loop with any difference
					// which leads to sleeper time or off duty min change as
					// well
					else if (item.getTotalMinutes() >= USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60) {
						break;
					}
					// between 2 hours and 8 hours
					else if (item.getTotalMinutes() >= 120) {
						if (item.getTotalMinutes() >= 120 && item.getTotalMinutes() < 480) {
							totalConsecOffMin = totalConsecOffMin + item.getTotalMinutes();
							sleeperConsecOffDutyMin = sleeperConsecOffDutyMin + item.getTotalMinutes();
							totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
						}
						if (item.getTotalMinutes() >= 480 && item.getDriverStatusId() == offDutyInSleeperBerth) {
							sleeperConsecOffDutyMin = sleeperConsecOffDutyMin + item.getTotalMinutes();
						}

					} else {
						totalConsecOffMin = totalConsecOffMin + item.getTotalMinutes();
						totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
					}

				} else // ON-Duty
				{
					totalConsecOffMin = 0;
					sleeperConsecOffDutyMin = 0;
					// Both on-duty statuses feed one total here, whereas calculateUSALeftMinutes
					// keeps driving separate.
					if (item.getDriverStatusId() == onDutyDriving || item.getDriverStatusId() == onDutyNotDriving) {
						totalOnDutyMin = totalOnDutyMin + item.getTotalMinutes();
					}
					totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
				}
				// break if greater than max hours
				if (totalConsecOffMin >= USA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60) {
					break;
				} else if (sleeperConsecOffDutyMin >= USA_MIN_SLEEPER_BERTH_HOURS * 60) {
					isFirstSBFound = true;
				}

				else if (sleeperConsecOffDutyMin >= 120) {
					isSecondSBFound = true;
				} else if (totalOnDutyMin > (USA_MAX_ONDUTY_HOURS) * 60) {

					break;
				}
				if (isFirstSBFound == true && isSecondSBFound == true) {
					if (totalConsecOffMin >= 120 && sleeperConsecOffDutyMin >= USA_MIN_SLEEPER_BERTH_HOURS * 60) {
						totalAccountableMin = totalAccountableMin - totalConsecOffMin;
					}
					break;
				}

			}

			double maxOnDutyMinutes = USA_MAX_ONDUTY_HOURS * 60;

			// ******************************************
			// Calculate left Minutes
			// ******************************************

			double leftOnDutyMinutes = (maxOnDutyMinutes - totalOnDutyMin);

			// ************************************
			// Return Values
			// ************************************
			DailyShiftMinutes oDailyShiftMinutes = new DailyShiftMinutes(totalOnDutyMin, leftOnDutyMinutes, 0, 0, 0, 0,
					0, 0);
			// ************************************
			return oDailyShiftMinutes;
		}

		/**
		 * Canada calculation without sleeper splits. From entry 0 it sums driving,
		 * on-duty-not-driving and every off entry under 480 minutes, stopping at the last entry
		 * when that entry is off, at an off entry of 480 or more, or at an off run reaching 480.
		 * Remaining minutes come from the 13, 14 and 16-hour caps with no clamp at zero and no
		 * north or adverse handling, and the off and sleeper totals are returned as 0.
		 */
		private static final DailyShiftMinutes calculateCanadaLeftMinutesOld(List<DriverLog> logList,
				int offDutyNotInSleeperBerth, int offDutyInSleeperBerth, int onDutyDriving, int onDutyNotDriving) {

			// Driver Log Variables
			double totalAccountableMin = 0;
			double totalConsecOffMin = 0;
			double totalDrivingMin = 0;
			double totalAccountableOffMin = 0;
			double totalOnDutyMin = 0;

			int count = 0;
			int size = logList.size();
			for (DriverLog item : logList) {
				count = count + 1;
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) // Off
				{

					// Checking Loop End
					if (count == size) {
						break;
					}

					// break loop with any difference
					// which leads to sleeper time or off duty min change as
					// well
					else if (item.getTotalMinutes() >= CANADA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60) {
						break;
					}
					else {
						totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
						totalConsecOffMin = totalConsecOffMin + item.getTotalMinutes();
						// Every off entry shorter than 480 minutes uses shift time; this total is
						// the off part of usedShiftMinutes.
						totalAccountableOffMin = totalAccountableOffMin + item.getTotalMinutes();
					}

				} else {
					totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
					// An on-duty entry restarts the off run, so only an unbroken 480-minute rest
					// ends the scan.
					totalConsecOffMin = 0;
					if (item.getDriverStatusId() == onDutyDriving)
					{
						totalDrivingMin = totalDrivingMin + item.getTotalMinutes();
					}
					if (item.getDriverStatusId() == onDutyNotDriving)
					{
						totalOnDutyMin = totalOnDutyMin + item.getTotalMinutes();
					}

				}
				// break if greater than max hours
				if (totalConsecOffMin >= CANADA_MIN_CONSECUTIVE_OFFDUTY_HOURS * 60) {
					break;
				}

			}

			// ******************************************
			// Calculate left Minutes
			// ******************************************
			double maxDrivingMinutes = CANADA_MAX_DRIVING_HOURS * 60;
			double maxOnDutyMinutes = CANADA_MAX_ONDUTY_HOURS * 60;
			double maxShiftMinutes = CANADA_MAX_SHIFT_HOURS * 60;
			double leftDrivingMinutes = (maxDrivingMinutes - totalDrivingMin);
			double leftOnDutyMinutes = (maxOnDutyMinutes - totalOnDutyMin);
			// Example: 600 driving, 120 on-duty and 60 off minutes give 780 used, so 960 - 780 =
			// 180 shift minutes remain. On-duty left of 840 - 120 = 720 then drops to 180, and
			// driving left of 780 - 600 = 180 stays at 180.
			double usedShiftMinutes = (totalOnDutyMin + totalDrivingMin + totalAccountableOffMin);
			double leftShiftMinutes = (maxShiftMinutes - usedShiftMinutes);

			// **************************************************
			// On duty left minutes cannot exceed shift left minutes
			// **************************************************

			if (leftShiftMinutes < leftOnDutyMinutes) {
				leftOnDutyMinutes = leftShiftMinutes;
			}
			// **************************************************
			// Driving left minutes cannot exceed on duty left minutes
			// **************************************************

			if (leftOnDutyMinutes < leftDrivingMinutes) {
				leftDrivingMinutes = leftOnDutyMinutes;
			}
			DailyShiftMinutes oDailyShiftMinutes = new DailyShiftMinutes(totalOnDutyMin, leftOnDutyMinutes,
					usedShiftMinutes, leftShiftMinutes, totalDrivingMin, leftDrivingMinutes, 0, 0);
			// ************************************
			return oDailyShiftMinutes;
		}

		/**
		 * Decides which sleeper-berth qualification applies to the current shift. Starting at
		 * entry 0, it looks for two sleeper entries of at least 120 minutes each whose sum reaches
		 * qualifiedMinutes. Such a pair is handed to GenericMethods to set the matching split
		 * flag, while a long rest, the end of the list or the lack of a pair sets eightHours
		 * instead. calculateCanadaLeftMinutesByQualification reads the flags to choose its
		 * formula.
		 */
		public static SleeperBirthQualification CheckSbQualificationToCalculateLeftMinutes(List<DriverLog> oDriverLogDetails,
				int offDutyNotInSleeperBerth, int offDutyInSleeperBerth, boolean isSingleDriver, boolean northArea) {

			// Initialize Qualification
			SleeperBirthQualification qual = new SleeperBirthQualification();

			// Sleeper Berth Variables
			boolean firstSBFound = false;
			boolean secondSBFound = false;
			double firstSBMins = 0;
			double secondSBMins = 0;
			// Required pair total: 600 minutes for a single driver, 480 for a team, and 480 for a
			// single driver in the north.
			double qualifiedMinutes = isSingleDriver ? 10 * 60 : 8 * 60;
			if (isSingleDriver && northArea)
				qualifiedMinutes = 8 * 60;

			if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {

				// Used For Loop End
				int count = 0;
				int size = oDriverLogDetails.size();

				for (DriverLog item : oDriverLogDetails) {
					count = count + 1;

					if (item.getDriverStatusId() == offDutyInSleeperBerth
							|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
						// An off entry at the end of the list stops the scan and marks the
						// eight-hour qualification.
						if (count == size) {
							if (firstSBFound == true && secondSBFound == true) {
								break;
							}
							qual.setEightHours(true);
							break;
						}
						// break loop with any difference
						// which leads to sleeper time or off duty min change as
						// well
						if (item.getTotalMinutes() >= 8 * 60.0D) {
							// Any off entry of 480 minutes or more, sleeper or not, ends the
							// search with the eight-hour qualification, so only sleeper entries
							// before the first long rest can form a split.
							qual.setEightHours(true);
							break;
						}

						// The second slot is tested before the first so that one entry cannot fill
						// both slots in a single pass; the first qualifying sleeper entry lands in
						// the first slot and the next one in the second.
						if (firstSBFound == true && secondSBFound == false
								&& item.getDriverStatusId() == offDutyInSleeperBerth && item.getTotalMinutes() >= 120) {
							secondSBFound = true;
							secondSBMins = item.getTotalMinutes();
						}

						if (firstSBFound == false && item.getDriverStatusId() == offDutyInSleeperBerth
								&& item.getTotalMinutes() >= 120) {
							firstSBFound = true;
							firstSBMins = item.getTotalMinutes();
						}

						// Checking conditions
						if (firstSBFound == true && secondSBFound == true && (firstSBMins + secondSBMins) < qualifiedMinutes) {
							if (secondSBMins > firstSBMins) {
								firstSBMins = secondSBMins;
							}
							secondSBMins = 0;
							secondSBFound = false;
						}

					}

					// This test runs for every entry, on-duty ones included, but it can only be
					// true right after a qualifying pair, because short pairs were broken up
					// above.
					if (firstSBFound == true && secondSBFound == true) {
						// A pair that reaches the required total (8 h for teams and in the north,
						// 10 h otherwise) is checked against the split combinations. Otherwise the
						// 8 h qualification is used.
						if ((firstSBMins + secondSBMins) >= qualifiedMinutes) {
							if (northArea)
								GenericMethods.checkMinimumSBQualificationNorthCanada(isSingleDriver, firstSBMins,
										secondSBMins, qual);
							else
								GenericMethods.checkMinimumSBQualification(isSingleDriver, firstSBMins, secondSBMins,
										qual);
						} else {
							qual.setEightHours(true);
						}

						break;
					}

				}

				// After the loop, a total under the required minutes with no flag set falls back
				// to eightHours, for example a single 180-minute sleeper entry with no long rest.
				if (((firstSBMins + secondSBMins) < qualifiedMinutes)
						&& !qual.isEightHours() && !qual.isSixByFour() && !qual.isFiveByfive() && !qual.isFourByFour()
						&& !qual.isSevenByThree() && !qual.isSixByTwo() && !qual.isFiveByThree())
					qual.setEightHours(true);

		 return qual;

			}
			// With a null or empty list, the object comes back with whatever defaults
			// SleeperBirthQualification starts with.
			return qual;
		}

		/**
		 * Chooses the Canada formula. When any split flag is set, the split-berth calculation
		 * keeps the qualifying sleeper pair out of shift time; otherwise
		 * calculateCanadaLeftMinutes applies, and it stops at the first 8-hour rest.
		 */
		private static final DailyShiftMinutes calculateCanadaLeftMinutesByQualification(List<DriverLog> logList,
				int offDutyNotInSleeperBerth, int offDutyInSleeperBerth, int onDutyDriving, int onDutyNotDriving,
				boolean isSingleDriver, boolean northArea, boolean canAdverseException) {
			SleeperBirthQualification qual = CheckSbQualificationToCalculateLeftMinutes(logList,
					offDutyNotInSleeperBerth, offDutyInSleeperBerth, isSingleDriver, northArea);
			if (qual.isSevenByThree() == true || qual.isFiveByfive() == true || qual.isSixByFour() == true
					|| qual.isFourByFour() == true || qual.isSixByTwo() == true || qual.isFiveByThree() == true) {
				return calculateCanadaLeftMinutestQulifiesInLessThanEightHoursSleperBirth(logList,
						offDutyNotInSleeperBerth, offDutyInSleeperBerth, onDutyDriving, onDutyNotDriving, isSingleDriver, northArea, canAdverseException);
			} else {
				return calculateCanadaLeftMinutes(logList, offDutyNotInSleeperBerth, offDutyInSleeperBerth, onDutyDriving,
						onDutyNotDriving, isSingleDriver, northArea, canAdverseException);
			}

		}

		/**
		 * Canada remaining minutes when a split sleeper pair qualifies. From entry 0 it sums
		 * driving and on-duty-not-driving, and counts every off entry as shift time except the two
		 * sleeper entries of at least 120 minutes that form the pair. It stops at the last entry
		 * when that entry is off, at any off entry of 480 or more, or once the pair is complete.
		 * With a null or empty list, every value in the result is 0.
		 */
		@SuppressWarnings("unused")
		//****************************************************************
		// Canada left minutes when a split sleeper berth qualifies
		// ***************************************************************
		public static DailyShiftMinutes calculateCanadaLeftMinutestQulifiesInLessThanEightHoursSleperBirth(
				List<DriverLog> oDriverLogDetails, int offDutyNotInSleeperBerth, int offDutyInSleeperBerth,
				int onDutyDriving, int onDutyNotDriving, boolean isSingleDriver, boolean northArea, boolean canAdverseException) {
			
			// Driver Log Variables
			double totalAccountableMin = 0;
			double totalConsecOffMin = 0;

			// Sleeper Berth Variables
			boolean firstSBFound = false;
			boolean secondSBFound = false;
			double firstSBMins = 0;
			double secondSBMins = 0;

			double totalOnDutyMin = 0;
			double totalDrivingMin = 0;
	
			double leftDrivingMinutes = 0;
			double leftOnDutyMinutes = 0;
			double usedShiftMinutes = 0;
			double leftShiftMinutes = 0;
			double ShiftSleeperMin = 0;
			double ShiftOffMin = 0;
			

			// Same pair totals as CheckSbQualificationToCalculateLeftMinutes: 600 for a single
			// driver, otherwise 480, and 480 for a single driver in the north.
			double qualifiedMinutes = isSingleDriver ? 10 * 60 : 8 * 60;
			if (isSingleDriver && northArea)
				qualifiedMinutes = 8 * 60;


			if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
				// Used For Loop End
				int count = 0;
				int size = oDriverLogDetails.size();

				for (DriverLog item : oDriverLogDetails) {
					count = count + 1;
					if (item.getDriverStatusId() == offDutyInSleeperBerth
							|| item.getDriverStatusId() == offDutyNotInSleeperBerth) // Off
					{

						// Checking Loop End
						if (count == size) {
							break;
						}

						// break loop with any difference
						// which leads to sleeper time or off duty min change as
						// well
						else if (item.getTotalMinutes() >= 480) {
							// Under a split, an off entry of 480 minutes or more closes the shift,
							// so only the entries before it count.
							break;
						}
						// The second slot is filled before the first is tested, so one entry is
						// not stored twice. Sleeper entries under 120 minutes count as shift time;
						// qualifying ones do not.
						if (firstSBFound == true) {
							if ((item.getDriverStatusId() == offDutyInSleeperBerth)) {

								if ((item.getTotalMinutes() >= 120)) {
									secondSBFound = true;
									secondSBMins = item.getTotalMinutes();
								} else {
									totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
								}

							}
						}
						if (firstSBFound == false) {
							if ((item.getDriverStatusId() == offDutyInSleeperBerth)) {

								if ((item.getTotalMinutes() >= 120)) {
									firstSBFound = true;
									firstSBMins = item.getTotalMinutes();
								} else {
									totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
								}

							}
						}

						// Off-duty entries outside the berth are always shift time, whatever their
						// length below 480.
						if (item.getDriverStatusId() == offDutyNotInSleeperBerth) {
							totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
						}

						// Calculate Consecutive Offduty Minutes
						// if Sleeper Status
						if (item.getDriverStatusId() == offDutyInSleeperBerth) {
							// Considered off duty
							ShiftSleeperMin = ShiftSleeperMin + item.getTotalMinutes();
						} else {
							// total off duty
							ShiftOffMin = ShiftOffMin + item.getTotalMinutes();
						}

						// A pair too short to qualify gives its shorter part back to shift time
						// and keeps the longer part as first. Single driver outside the north: 150
						// then 200 sum to 350, under 600, so 150 is added to totalAccountableMin
						// and 200 becomes the first part.
						if (firstSBFound == true && secondSBFound == true
								&& (firstSBMins + secondSBMins) < qualifiedMinutes) {
							if (secondSBMins > firstSBMins) {
								totalAccountableMin = totalAccountableMin + firstSBMins;
								firstSBMins = secondSBMins;
							} else {
								totalAccountableMin = totalAccountableMin + secondSBMins;
							}

							secondSBFound = false;
							secondSBMins = 0;

						}

					} else {
						if (item.getDriverStatusId() == onDutyDriving) {
							totalDrivingMin = totalDrivingMin + item.getTotalMinutes();
						}
						if (item.getDriverStatusId() == onDutyNotDriving) {
							totalOnDutyMin = totalOnDutyMin + item.getTotalMinutes();
						}

					}

					// A complete pair at this point always meets the required total, because
					// shorter pairs were broken up above.
					if (firstSBFound == true && secondSBFound == true) {
						break;
					}

				}

				// ********************************************************
				// North Canada uses extended limits
				// ********************************************************

				double maxShiftMinutes = (northArea ? NORTH_CANADA_MAX_SHIFT_HOURS_FOR_SPLIT_QUALIFICATION
						: CANADA_MAX_SHIFT_HOURS) * 60;
				// North values are an 18-hour shift (the split value), 15 hours driving, 18 on
				// duty and a 180-minute on-duty allowance; elsewhere they are 16, 13, 14 and 60.
				double maxDrivingMinutes = (northArea ? NORTH_CANADA_MAX_DRIVING_HOURS
						: CANADA_MAX_DRIVING_HOURS) * 60;
				double maxOnDutyMinutes = (northArea ? NORTH_CANADA_MAX_ONDUTY_HOURS
						: CANADA_MAX_ONDUTY_HOURS) * 60;
				double minOnDutyMinutes = (northArea ? NORTH_CANADA_MIN_ON_DUTY_HOURS
						: CANADA_MIN_ON_DUTY_HOURS) * 60;


				// ******************************************
				// Calculate left Minutes
				// ******************************************

				 leftDrivingMinutes = (maxDrivingMinutes - totalDrivingMin);
				 leftOnDutyMinutes = (maxOnDutyMinutes - totalOnDutyMin);
				double onDutyUsedMinutes = totalOnDutyMin;
				double drivingUsedMinutes = totalDrivingMin;
				
			 double twoHours = 120.0;
			 // The adverse exception adds 120 minutes, outside the north only. If driving plus
			 // on-duty already reaches the on-duty cap, remaining driving becomes the cap plus 120
			 // minus that sum; otherwise both remaining values grow by 120. The caps are raised as
			 // well, so the checks below use them: with a cap of 840 and 870 used, remaining
			 // driving is 90 and the cap becomes 960.
			 if (canAdverseException && !northArea) {
					// When we apply two Extra Hours for Adverse Driving
					if(((totalOnDutyMin + totalDrivingMin) >= maxOnDutyMinutes)){
						leftDrivingMinutes = ((maxOnDutyMinutes +twoHours) - (totalOnDutyMin + totalDrivingMin));
					}
					else
					{
						leftDrivingMinutes = leftDrivingMinutes + twoHours;
						leftOnDutyMinutes = leftOnDutyMinutes + twoHours;	
					}
					maxShiftMinutes = maxShiftMinutes + twoHours;
					maxOnDutyMinutes = maxOnDutyMinutes + twoHours;
					maxDrivingMinutes = maxDrivingMinutes + twoHours;
				}
				// Used shift time is driving plus on-duty plus the off time not taken by the
				// qualifying pair.
				usedShiftMinutes = (totalDrivingMin + totalOnDutyMin + totalAccountableMin);
				leftShiftMinutes = (maxShiftMinutes - usedShiftMinutes);

				if (leftShiftMinutes < 0) {
					leftShiftMinutes = 0d;
				}

				// When driving and on-duty together reach the on-duty cap, possibly raised, both
				// remaining values are set to zero.
				if ((totalOnDutyMin + totalDrivingMin) >= maxOnDutyMinutes) {
					leftOnDutyMinutes = 0;
					leftDrivingMinutes = 0;
				} else {
					// Remaining on-duty is recomputed from the cap, replacing the value set above,
					// and is then limited by remaining shift.
					leftOnDutyMinutes = maxOnDutyMinutes - (drivingUsedMinutes + onDutyUsedMinutes);
					if (leftOnDutyMinutes < 0) {
						leftOnDutyMinutes = 0d;
					}
					if (leftShiftMinutes < leftOnDutyMinutes) {
						leftOnDutyMinutes = leftShiftMinutes;
					}
					// On-duty-not-driving beyond the allowance also reduces driving. Outside the
					// north, with 480 driving and 150 on-duty, 90 extra minutes leave 780 - 570 =
					// 210 instead of 300. Within the allowance, leftDrivingMinutes keeps the value
					// set earlier, adverse extra included.
					if (onDutyUsedMinutes > minOnDutyMinutes) {
						double ondutyExtraUsedMinutes = onDutyUsedMinutes - minOnDutyMinutes;
						leftDrivingMinutes = maxDrivingMinutes - (ondutyExtraUsedMinutes + drivingUsedMinutes);
					}

					if (leftDrivingMinutes < 0) {
						leftDrivingMinutes = 0d;
					}
					// Remaining driving is limited by remaining shift and is never raised above
					// it.
					if (leftShiftMinutes < leftDrivingMinutes) {
						leftDrivingMinutes = leftShiftMinutes;
					}
				}

			}

			// ************************************
			// Return Values
			// ************************************
			DailyShiftMinutes oDailyShiftMinutes = new DailyShiftMinutes(totalOnDutyMin, leftOnDutyMinutes,
					usedShiftMinutes, leftShiftMinutes, totalDrivingMin, leftDrivingMinutes,
					ShiftOffMin, ShiftSleeperMin);
			// ************************************
			return oDailyShiftMinutes;
		}

		// ***********************************************************
		// Canada left minutes without split sleeper berth qualification
		// **********************************************************
		private static final DailyShiftMinutes calculateCanadaLeftMinutes(List<DriverLog> logList,
				int offDutyNotInSleeperBerth, int offDutyInSleeperBerth, int onDutyDriving, int onDutyNotDriving,
				boolean isSingleDriver, boolean northArea, boolean canAdverseException) {

			// Driver Log Variables
			double totalAccountableMin = 0;
			// Sleeper Berth Variables
			boolean firstSBFound = false;
			// Walks every entry from index 0 and stops at the last entry when that entry is off,
			// at an off entry of 600 minutes or more, or at the first off entry of 480 to 600.
			// Shorter off entries count as shift time, except the longest sleeper entry meeting
			// the split minimum, which is held in OtherSbMins and kept out. Driving and on-duty
			// are summed without an early stop and then turned into remaining minutes, with north,
			// adverse and allowance handling.
			double OtherSbMins = 0;
			// Records whether such a sleeper entry was found; in the north it lowers the shift cap
			// from 20 to 18 hours.
			boolean OtherSb = false;
			double ShiftOffMin = 0;
			double ShiftSleeperMin = 0;
			double leftDrivingMinutes = 0;
			double leftOnDutyMinutes = 0;
			double usedShiftMinutes = 0;
			double leftShiftMinutes = 0;
			double OnDutyMin = 0;
			double DrivingMin = 0;

			// Sum, in minutes, of the off entries of at least 30 minutes that count as shift time.
			double minimumOffDutyUsedHours = 0;
			boolean MinimumOffDutyHoursSatisfied = false;
			boolean shiftResetByCurrentStatus = false;

			int count = 0;
			int size = logList.size();
			// Id of entry 0. When the rest that ends the scan is this same entry,
			// shiftResetByCurrentStatus is set. get(0) needs a non-empty list, which
			// calculateDailyShiftLogMinutes ensures before this runs.
			long driverLogId = logList.get(0).getDriverLogId();
			for (int i = 0; i < size; i++) {

				DriverLog item = logList.get(i);
				count = count + 1;
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) // Off
				{

					// Checking Loop End
					
					if (count == size) {
						break;
					}

					// break loop with any difference
					else if (item.getTotalMinutes() >= 600) {

						if (driverLogId == item.getDriverLogId())
							shiftResetByCurrentStatus = true;

						break;
					} else if (item.getTotalMinutes() >= 480 && item.getTotalMinutes() <= 600) {
						// An off entry of 480 to 600 minutes is added to the sleeper or off total
						// and ends the scan. Unlike a 600-minute rest, its length is reported, but
						// neither kind counts as shift time.
						if (!firstSBFound) {
							firstSBFound = true;
							if (driverLogId == item.getDriverLogId())
								shiftResetByCurrentStatus = true;
							if (item.getDriverStatusId() == offDutyInSleeperBerth) {
								ShiftSleeperMin = ShiftSleeperMin + item.getTotalMinutes();
							} else {
								ShiftOffMin = ShiftOffMin + item.getTotalMinutes();
							}
							break;
						}
					}

					// Calculate other Sb , only select highest one.
					else if (item.getTotalMinutes() < 480
							&& item.getTotalMinutes() >= (isSingleDriver ? CANADA_SPLIT_SINGLEDRIVER_MIN_SLEEPER_HOURS
									: CANADA_TEAM_SPLIT_MIN_SLEEPER_HOURS) * 60
							&& item.getDriverStatusId() == offDutyInSleeperBerth) {

						// Only the longest qualifying sleeper entry stays out of shift time, and
						// the shorter one is added to it. For a single driver, 150 then 200 keeps
						// 200 and adds 150 to totalAccountableMin. These entries are not added to
						// ShiftSleeperMin.
						if (OtherSb == true) {
							if (OtherSbMins < item.getTotalMinutes()) {
								totalAccountableMin = totalAccountableMin + OtherSbMins;
								OtherSbMins = item.getTotalMinutes();
							} else {
								totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
							}
						} else {
							OtherSbMins = item.getTotalMinutes();
							OtherSb = true;
						}

					}

					else {
						// Breaks of 30 minutes or more are summed for the minimum off-duty check
						// below; shorter breaks only use shift time.
						if (item.getTotalMinutes() >= 30) {
							minimumOffDutyUsedHours = minimumOffDutyUsedHours + item.getTotalMinutes();
						}
						totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
						// Calculate Consecutive Offduty Minutes
						// if Sleeper Status
						if (item.getDriverStatusId() == offDutyInSleeperBerth) {
							// Considered off duty
							ShiftSleeperMin = ShiftSleeperMin + item.getTotalMinutes();
						} else {
							// total off duty
							ShiftOffMin = ShiftOffMin + item.getTotalMinutes();
						}

					}

				} else {
					// On-duty entries neither reset anything nor stop the loop here; only off
					// entries can end the scan.
					if (item.getDriverStatusId() == onDutyDriving) {
						DrivingMin = DrivingMin + item.getTotalMinutes();
					}
					if (item.getDriverStatusId() == onDutyNotDriving) {
						OnDutyMin = OnDutyMin + item.getTotalMinutes();
					}

				}

			}

			// The minimum counts as satisfied only above 120 minutes: two 60-minute breaks give
			// exactly 120 and do not satisfy it, while 60 and 61 do.
			if (minimumOffDutyUsedHours > 2 * 60) {
				MinimumOffDutyHoursSatisfied = true;
			}

			// ********************************************************
			// North Canada uses extended limits
			// ********************************************************
			double maxShiftMinutes = 16.0 * 60;
			// Outside the north the shift cap stays fixed at 960 minutes; in the north it is 1080
			// when a split sleeper entry was kept and 1200 without one.
			if (northArea) {
				maxShiftMinutes = (OtherSb ? NORTH_CANADA_MAX_SHIFT_HOURS_FOR_SPLIT_QUALIFICATION
						: NORTH_CANADA_MAX_SHIFT_HOURS) * 60;
			}
			double maxDrivingMinutes = (northArea ? NORTH_CANADA_MAX_DRIVING_HOURS
					: CANADA_MAX_DRIVING_HOURS) * 60;
			double maxOnDutyMinutes = (northArea ? NORTH_CANADA_MAX_ONDUTY_HOURS
					: CANADA_MAX_ONDUTY_HOURS) * 60;
			double minOnDutyMinutes = (northArea ? NORTH_CANADA_MIN_ON_DUTY_HOURS
					: CANADA_MIN_ON_DUTY_HOURS) * 60;
			// ******************************************
			// Calculate left Minutes
			// ******************************************

			 leftDrivingMinutes = (maxDrivingMinutes - DrivingMin);
			 leftOnDutyMinutes = (maxOnDutyMinutes - OnDutyMin);

			double onDutyUsedMinutes = OnDutyMin;
			double drivingUsedMinutes = DrivingMin;
			
			 double twoHours = 120.0;
			 // Same adverse handling as the split formula: 120 extra minutes outside the north,
			 // applied to the remaining values and the caps before the checks below.
			 if (canAdverseException && !northArea) {
					// When we apply two Extra Hours for Adverse Driving
					if((OnDutyMin + DrivingMin) >= maxOnDutyMinutes){
						leftDrivingMinutes = ((maxOnDutyMinutes +twoHours) - (OnDutyMin + DrivingMin));
					}
					else
					{
						leftDrivingMinutes = leftDrivingMinutes + twoHours;
						leftOnDutyMinutes = leftOnDutyMinutes + twoHours;	
					}
					maxShiftMinutes = maxShiftMinutes + twoHours;
					maxOnDutyMinutes = maxOnDutyMinutes + twoHours;
					maxDrivingMinutes = maxDrivingMinutes + twoHours;
				}

			// Example, north with no split entry: 600 driving, 240 on-duty and 120 off give 960
			// used, so 1200 - 960 = 240 shift minutes remain.
			usedShiftMinutes = (OnDutyMin + DrivingMin + totalAccountableMin);
			leftShiftMinutes = (maxShiftMinutes - usedShiftMinutes);

			if (leftShiftMinutes < 0) {
				leftShiftMinutes = 0d;
			}

			// Continuing: 840 minutes of on-duty and driving is below 1080, so on-duty left is
			// 240. On-duty beyond the 180 allowance is 60, so driving left is 900 - 660 = 240,
			// which fits within the 240 shift minutes.
			if ((OnDutyMin + DrivingMin) >= maxOnDutyMinutes) {
				leftOnDutyMinutes = 0;
				leftDrivingMinutes = 0;
			} else {

				leftOnDutyMinutes = maxOnDutyMinutes - (drivingUsedMinutes + onDutyUsedMinutes);
				if (leftOnDutyMinutes < 0) {
					leftOnDutyMinutes = 0d;
				}
				if (leftShiftMinutes < leftOnDutyMinutes) {
					leftOnDutyMinutes = leftShiftMinutes;
				}
				
				if (onDutyUsedMinutes > minOnDutyMinutes) {
					double ondutyExtraUsedMinutes = onDutyUsedMinutes - minOnDutyMinutes;
					leftDrivingMinutes = maxDrivingMinutes - (ondutyExtraUsedMinutes + drivingUsedMinutes);
				}

				if (leftDrivingMinutes < 0) {
					leftDrivingMinutes = 0d;
				}
				if (leftShiftMinutes < leftDrivingMinutes) {
					leftDrivingMinutes = leftShiftMinutes;
				}
			}

			// ************************************
			// Return Values
			// ************************************
			DailyShiftMinutes oDailyShiftMinutes = new DailyShiftMinutes(OnDutyMin, leftOnDutyMinutes, usedShiftMinutes,
					leftShiftMinutes, DrivingMin, leftDrivingMinutes, ShiftOffMin, ShiftSleeperMin,
					minimumOffDutyUsedHours, MinimumOffDutyHoursSatisfied);
			// ************************************
			return oDailyShiftMinutes;
		}

		/**
		 * Six-argument Canada calculation. It walks every entry from index 0 and stops at the last
		 * entry, at an off entry of 600 or more (kept in SecondSBOffMin), or at the first off
		 * entry of 480 to 600. The result is built from DrivingMin, OnDutyMin and AccountableMin,
		 * which holds the off entries under 480 minutes. It uses fixed 13, 14 and 16-hour caps and
		 * a 60-minute on-duty allowance, with no north or adverse handling.
		 */
		private static final DailyShiftMinutes calculateCanadaLeftMinutesOld(List<DriverLog> logList,
				int offDutyNotInSleeperBerth, int offDutyInSleeperBerth, int onDutyDriving, int onDutyNotDriving,
				boolean isSingleDriver) {

			// Driver Log Variables
			double AccountableMin = 0, totalShiftOffMin = 0, totalShiftSleeperMin = 0, ShiftOffMin = 0,
					ShiftSleeperMin = 0;
			// Sleeper Berth Variables
			boolean firstSBFound = false;
			// Consecutive Offduty Min Variables
			double totalOffMins = 0;
			// Consecutive Offduty Min Variables
			double totalAccountableMin = 0;
			double reqOffMins = 0, OnDutyMin = 0, DrivingMin = 0, totalOnDutyMin = 0, totalDrivingMin = 0;
			double SecondSBOffMin = 0;
			double minimumOffDutyUsedHours = 0;
			boolean MinimumOffDutyHoursSatisfied = false;
			int count = 0;
			int size = logList.size();
			for (int i = 0; i < size; i++) {

				DriverLog item = logList.get(i);
				count = count + 1;
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) // Off
				{

					// Checking Loop End
					if (count == size) {
						// A final off entry of 600 minutes or more is noted in SecondSBOffMin
						// before the scan stops.
						if (item.getTotalMinutes() >= 10 * 60) {
							SecondSBOffMin = item.getTotalMinutes();

						}

						break;
					}

					// break loop with any difference
					else if (item.getTotalMinutes() >= 10 * 60) {
						SecondSBOffMin = item.getTotalMinutes();
						break;
					}

					else if (item.getTotalMinutes() >= 8 * 60 && item.getTotalMinutes() <= 10 * 60) {
						// An off entry of 480 to 600 minutes is added to the off or sleeper
						// totals, and the scan stops.
						if (!firstSBFound) {
							firstSBFound = true;
							reqOffMins = reqOffMins + item.getTotalMinutes();
							totalOffMins = totalOffMins + item.getTotalMinutes();
							if (item.getDriverStatusId() == offDutyInSleeperBerth) {
								ShiftSleeperMin = ShiftSleeperMin + item.getTotalMinutes();
								totalShiftSleeperMin = totalShiftSleeperMin + item.getTotalMinutes();
							} else {
								ShiftOffMin = ShiftOffMin + item.getTotalMinutes();
								totalShiftOffMin = totalShiftOffMin + item.getTotalMinutes();
							}
							break;
						}

						else if (firstSBFound) {
							SecondSBOffMin = item.getTotalMinutes();
							if (item.getDriverStatusId() == offDutyInSleeperBerth) {
								// Considered off duty
								totalShiftSleeperMin = totalShiftSleeperMin + item.getTotalMinutes();
							} else {
								// total off duty
								totalShiftOffMin = totalShiftOffMin + item.getTotalMinutes();
							}
							break;
						}

					} else {
						// Calculate Consecutive Offduty Minutes
						if (item.getTotalMinutes() >= 30) {
							// Breaks of 30 minutes or more feed minimumOffDutyUsedHours. Every off
							// entry under 480 minutes also goes into AccountableMin and into
							// ShiftOffMin or ShiftSleeperMin, and those totals are returned.
							totalOffMins = totalOffMins + item.getTotalMinutes();
							if (!firstSBFound) {
								minimumOffDutyUsedHours = minimumOffDutyUsedHours + item.getTotalMinutes();
							}
						}
						// if Sleeper Status
						if (item.getDriverStatusId() == offDutyInSleeperBerth) {
							// Considered off duty
							totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
						} else if (item.getDriverStatusId() == offDutyNotInSleeperBerth) {
							totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
						}
						if (item.getDriverStatusId() == offDutyInSleeperBerth) {
							// Considered off duty
							totalShiftSleeperMin = totalShiftSleeperMin + item.getTotalMinutes();
						} else {
							// total off duty
							totalShiftOffMin = totalShiftOffMin + item.getTotalMinutes();
						}
						if (firstSBFound == false) {
							// Calculate Consecutive Offduty Minutes
							// if Sleeper Status
							if (item.getDriverStatusId() == offDutyInSleeperBerth) {
								// Considered off duty
								AccountableMin = AccountableMin + item.getTotalMinutes();
							} else if (item.getDriverStatusId() == offDutyNotInSleeperBerth) {
								AccountableMin = AccountableMin + item.getTotalMinutes();
							}
							if (item.getDriverStatusId() == offDutyInSleeperBerth) {
								// Considered off duty
								ShiftSleeperMin = ShiftSleeperMin + item.getTotalMinutes();
							} else {
								// total off duty
								ShiftOffMin = ShiftOffMin + item.getTotalMinutes();
							}

						}

					}

				} else {
					if (item.getDriverStatusId() == onDutyDriving) {
						totalDrivingMin = totalDrivingMin + item.getTotalMinutes();
					}
					if (item.getDriverStatusId() == onDutyNotDriving) {
						totalOnDutyMin = totalOnDutyMin + item.getTotalMinutes();
					}
					if (firstSBFound == false) {
						if (item.getDriverStatusId() == onDutyDriving) {
							DrivingMin = DrivingMin + item.getTotalMinutes();
						}
						if (item.getDriverStatusId() == onDutyNotDriving) {
							OnDutyMin = OnDutyMin + item.getTotalMinutes();
						}

					}
					totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
				}
			}

			// As in calculateCanadaLeftMinutes, only more than 120 minutes of such breaks
			// satisfies the minimum.
			if (minimumOffDutyUsedHours > 2 * 60) {
				MinimumOffDutyHoursSatisfied = true;
			}

			// ******************************************
			// Calculate left Minutes
			// ******************************************

			double maxDrivingMinutes = 13 * 60;
			double maxOnDutyMinutes = 14 * 60;
			double maxShiftMinutes = 16 * 60;

			double leftDrivingMinutes = (maxDrivingMinutes - DrivingMin);
			double leftOnDutyMinutes = (maxOnDutyMinutes - OnDutyMin);

			double onDutyUsedMinutes = OnDutyMin;
			double drivingUsedMinutes = DrivingMin;
			// Used shift counts driving, on-duty and AccountableMin.
			double usedShiftMinutes = (OnDutyMin + DrivingMin + AccountableMin);
			double leftShiftMinutes = (maxShiftMinutes - usedShiftMinutes);

			// Example: 600 driving, 100 on-duty and 90 off give 790 used and 170 shift minutes
			// left. 700 is under 840, so on-duty left is 140, below 170. The 40 on-duty minutes
			// beyond the 60 allowance give driving left of 780 - 640 = 140.
			if ((OnDutyMin + DrivingMin) >= (14 * 60)) {
				leftOnDutyMinutes = 0;
				leftDrivingMinutes = 0;
			} else {
				leftOnDutyMinutes = maxOnDutyMinutes - (drivingUsedMinutes + onDutyUsedMinutes);
				if (leftOnDutyMinutes < 0) {
					leftOnDutyMinutes = 0d;
				}
				if (leftShiftMinutes < leftOnDutyMinutes) {
					leftOnDutyMinutes = leftShiftMinutes;
				}
				if (onDutyUsedMinutes > 60) {
					double ondutyExtraUsedMinutes = onDutyUsedMinutes - 60;
					leftDrivingMinutes = maxDrivingMinutes - (ondutyExtraUsedMinutes + drivingUsedMinutes);
				}

				if (leftDrivingMinutes < 0) {
					leftDrivingMinutes = 0d;
				}
				if (leftShiftMinutes < leftDrivingMinutes) {
					leftDrivingMinutes = leftShiftMinutes;
				}
			}

			// ************************************
			// Return Values
			// ************************************
			DailyShiftMinutes oDailyShiftMinutes = new DailyShiftMinutes(OnDutyMin, leftOnDutyMinutes, usedShiftMinutes,
					leftShiftMinutes, DrivingMin, leftDrivingMinutes, ShiftOffMin, ShiftSleeperMin,
					minimumOffDutyUsedHours, MinimumOffDutyHoursSatisfied);
			// ************************************
			return oDailyShiftMinutes;
		}

		/**
		 * Canada driving tally. Starting at entry 0, it sums driving and adds every entry to
		 * accountable time. It stops at the last entry when that entry is off, at an off entry or
		 * off run of 480, at 780 driving minutes, or at more than 960 accountable minutes while
		 * the off run is 0. It returns driving used and 780 minus it, without a clamp.
		 */
		private static final DailyShiftMinutes calculateCanadaDrivingMinutes(List<DriverLog> logList,
				int offDutyNotInSleeperBerth, int offDutyInSleeperBerth, int onDutyDriving, int onDutyNotDriving) {

			// Driver Log Variables
			double totalAccountableMin = 0;
			double totalConsecOffMin = 0;
			double totalDrivingMin = 0;

			int count = 0;
			int size = logList.size();
			for (DriverLog item : logList) {
				count = count + 1;
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) // Off
				{

					// Checking Loop End
					if (count == size) {
						break;
					}

					// break loop with any difference
					else if (item.getTotalMinutes() >= 8 * 60) {
						break;
					}
					else {
						totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
						totalConsecOffMin = totalConsecOffMin + item.getTotalMinutes();
					}

				} else {
					totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
					totalConsecOffMin = 0;
					if (item.getDriverStatusId() == onDutyDriving)
					{
						totalDrivingMin = totalDrivingMin + item.getTotalMinutes();
					}

				}
				// break if greater than max hours
				if (totalConsecOffMin >= 8 * 60) {
					break;
				} else if (totalDrivingMin >= 13 * 60) {
					break;
				} else if (totalAccountableMin > 16 * 60 && totalConsecOffMin == 0) {
					// The off run is 0 after any on-duty entry, so this 16-hour stop fires on
					// on-duty time and not in the middle of a rest.
					break;
				}

			}

			double maxDrivingMinutes = 13 * 60;

			// ******************************************
			// Calculate left Minutes
			// ******************************************

			double leftDrivingMinutes = (maxDrivingMinutes - totalDrivingMin);

			// ************************************
			// Return Values
			// ************************************
			DailyShiftMinutes oDailyDrivingMinutes = new DailyShiftMinutes(0, 0, 0, 0, totalDrivingMin,
					leftDrivingMinutes, 0, 0);
			// ************************************
			return oDailyDrivingMinutes;
		}

		/**
		 * Canada on-duty tally with the same stops as calculateCanadaDrivingMinutes, except that
		 * driving and on-duty-not-driving are summed together and the limit stop is at 840.
		 * Remaining is 780 minus that sum without a clamp, so 600 gives 180.
		 */
		private static final DailyShiftMinutes calculateCanadaOnDutyMinutes(List<DriverLog> logList,
				int offDutyNotInSleeperBerth, int offDutyInSleeperBerth, int onDutyDriving, int onDutyNotDriving) {

			// Driver Log Variables
			double totalAccountableMin = 0;
			double totalConsecOffMin = 0;
			double totalOnDutyMin = 0;

			int count = 0;
			int size = logList.size();
			for (DriverLog item : logList) {
				count = count + 1;
				if (item.getDriverStatusId() == offDutyInSleeperBerth
						|| item.getDriverStatusId() == offDutyNotInSleeperBerth) // Off
				{

					// Checking Loop End
					if (count == size) {
						break;
					}

					// break loop with any difference
					else if (item.getTotalMinutes() >= 8 * 60) {
						break;
					}
					else {
						totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
						totalConsecOffMin = totalConsecOffMin + item.getTotalMinutes();
					}

				} else {
					totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
					totalConsecOffMin = 0;
					if (item.getDriverStatusId() == onDutyDriving || item.getDriverStatusId() == onDutyNotDriving)
					{
						totalOnDutyMin = totalOnDutyMin + item.getTotalMinutes();
					}

				}
				// break if greater than max hours
				if (totalConsecOffMin >= 8 * 60) {
					break;
				} else if (totalOnDutyMin >= 14 * 60) {
					break;
				} else if (totalAccountableMin > 16 * 60 && totalConsecOffMin == 0) {
					break;
				}

			}

			double maxDrivingMinutes = 13 * 60;

			// ******************************************
			// Calculate left Minutes
			// ******************************************

			double leftOnDutyMinutes = (maxDrivingMinutes - totalOnDutyMin);

			// ************************************
			// Return Values
			// ************************************
			DailyShiftMinutes oDailyDrivingMinutes = new DailyShiftMinutes(totalOnDutyMin, leftOnDutyMinutes, 0, 0, 0, 0,
					0, 0);
			// ************************************
			return oDailyDrivingMinutes;
		}

		// ******************************************************
		// Left Sleeper Hours
		// ******************************************************
		public static final void leftSleeperOrOffMinutes(DriverDetail oDriverDetail)
		{
			// Initialize Driver Log List
			List<DriverLog> oDriverLogDetails = new ArrayList<>();
			// Stores on DriverDetail how many more off or sleeper minutes the current rest needs.
			// It consolidates with the true flag, sorts, and reads the status of entry 0; only
			// when that status is one of the two off ids does it apply the Canada or USA helper.
			// The cycle id comes from DriverDetail.getEldCyclesId, which
			// calculateDailyShiftLogMinutes sets. Every other case stores 0, except an empty log
			// list, which stores nothing.
			oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
			// Get Driver Off Statuses
			int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
			int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
			// The status the driver last selected, which the USA helper uses to test for driving;
			// it can differ from the consolidated status of entry 0.
			int latestDutyStatus = oDriverDetail.getLastSelectedStatus();
			int currentCycleId = oDriverDetail.getEldCyclesId();
			boolean isSingleDriver = oDriverDetail.isSingleDriver();
			// ***************************************************
			// Initialize Left Sleeper or Off Duty Minutes
			// ***************************************************
			double leftOffNSleeperMinutes = 0;
			// ******************************************************************
			// Check if Current Status is OFF Duty or Sleeper
			// Then calculate Off Duty/Sleeper Minutes
			// ******************************************************************
			if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
				// *************************************
				// Consolidate and sort List of records
				// *************************************
				List<DriverLog> logList = ConsolidatedDriverLog.consolidatedDriverLogList(oDriverLogDetails, true);
				GenericMethods.sortRecords(logList);
				// Entry 0 of the consolidated, sorted list is taken as the current rest.
				int lastValidDutyStatus = logList.get(0).getDriverStatusId();
				// Check Duty Status
				if (lastValidDutyStatus == offDutyInSleeperBerth || lastValidDutyStatus == offDutyNotInSleeperBerth) {
					// Check Cycle Types 1,2 for Canada Rules
					if (currentCycleId == 1 || currentCycleId == 2) {
						// Team drivers get a second consolidation of the original copy with the
						// false flag, while single drivers reuse logList.
						if (isSingleDriver == false) {
							//****************************************************
							// Consolidated List for team drivers
							//****************************************************
							List<DriverLog> consolidatedLogList = ConsolidatedDriverLog
									.consolidatedDriverLogList(oDriverLogDetails, false);
							
							GenericMethods.sortRecords(consolidatedLogList);
							leftOffNSleeperMinutes = leftCanadaOffOrSleeperMinutes(consolidatedLogList,
									lastValidDutyStatus, isSingleDriver);

						} else {
							leftOffNSleeperMinutes = leftCanadaOffOrSleeperMinutes(logList, lastValidDutyStatus,
									isSingleDriver);
						}

					// Check Cycle Types 3,4 for USA Rules
					} else if (currentCycleId == 3 || currentCycleId == 4) {
						// The USA helper receives both the last selected status and the status of
						// entry 0.
						leftOffNSleeperMinutes = leftUSAOffOrSleeperMinutes(logList, latestDutyStatus, lastValidDutyStatus);
					}
				}
				
				// Assign Left Off Or Sleeper Minutes
				oDriverDetail.setLeftSleeperNOffDutyMinutes(leftOffNSleeperMinutes);
			}
		}

		
		// ****************
		// Get Sleeper Hours
		// ****************
		public static final void leftSleeperOrOffMinutes1(DriverDetail oDriverDetail)
		{
			// Initialize Driver Log List
			List<DriverLog> oDriverLogDetails = new ArrayList<>();
			// Reaches the same stored result by another route. It sorts the raw copy, reads the
			// status and cycle id from its entry 0, and then consolidates per cycle: Canada
			// through consolidatedCanadaDriverLogList with false for single and team drivers
			// alike, and USA through UsaRulesFilterByVersion with the rule version. Because the
			// cycle id is read from the logs, no earlier call has to set it.
			oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
			// Get Driver Off Statuses
			int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
			int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
			int latestDutyStatus = oDriverDetail.getLastSelectedStatus();
			int currentCycleId = 0;
			boolean isSingleDriver = oDriverDetail.isSingleDriver();
			// ***************************************************
			// Initialize Left Sleeper or Off Duty Minutes
			// ***************************************************
			double leftOffNSleeperMinutes = 0;
			// ******************************************************************
			// Check if Current Status is OFF Duty or Sleeper
			// Then calculate Off Duty/Sleeper Minutes
			// ******************************************************************
			
			if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
				// *************************************
				// Sort List of records
				// *************************************
				GenericMethods.sortRecords(oDriverLogDetails);
	             // Status and cycle come from the sorted raw entries, before any consolidation.
	             int lastValidDutyStatus = oDriverLogDetails.get(0).getDriverStatusId();
				currentCycleId = oDriverLogDetails.get(0).getCurrentCyleId();
				// Check Duty Status
				if (lastValidDutyStatus == offDutyInSleeperBerth || lastValidDutyStatus == offDutyNotInSleeperBerth) {
					// Check Cycle Types 1,2 for Canada Rules
					if (currentCycleId == 1 || currentCycleId == 2) {
						List<DriverLog> logList = ConsolidatedDriverLog
								.consolidatedCanadaDriverLogList(oDriverLogDetails, false);
						GenericMethods.sortRecords(logList);
						if (isSingleDriver == false) {
							leftOffNSleeperMinutes = leftCanadaOffOrSleeperMinutes(logList, lastValidDutyStatus,
									isSingleDriver);
						} else {
							leftOffNSleeperMinutes = leftCanadaOffOrSleeperMinutes(logList, lastValidDutyStatus,
									isSingleDriver);
						}

					// Check Cycle Types 3,4 for USA Rules
					} else if (currentCycleId == 3 || currentCycleId == 4) {
						// ********************************
						// Consolidate and sort List of records
						// ********************************
						List<DriverLog> logList = UsaRulesFilterByVersion.ConsolidateDriverLog(oDriverLogDetails, oDriverDetail.getRuleVersion());
						GenericMethods.sortRecords(logList);
						leftOffNSleeperMinutes = leftUSAOffOrSleeperMinutes(logList, latestDutyStatus, lastValidDutyStatus);
					}
				}
				
				// Assign Left Off Or Sleeper Minutes
				oDriverDetail.setLeftSleeperNOffDutyMinutes(leftOffNSleeperMinutes);
			}
		}

		// *****************************************************************************
		// Left Off duty or sleeper minutes for Canada
		// *****************************************************************************
		private static double leftCanadaOffOrSleeperMinutes(List<DriverLog> logList, int lastValidDutyStatus,
				boolean isSingleDriver) {
			// Initialize Off Duty Hours
			double lastValidOffSleeperMinutes = logList.get(0).getTotalMinutes();
			// Initializing Upper Limit
			double upperMaxOffMinLimitForNotitifcation = 1 * 60;
			// Compares the status with the literal ids 1 and 2, using entry 0's minutes as the
			// current rest. For id 1 the target is 10 hours with a one-hour notice window: 560
			// minutes gives 40 left, while 500 (outside the window) and 620 both give 0. Id 2 goes
			// to the single-driver or team sleeper helper, and any other id returns 0.
			double leftRequiredMinutesOfOffDuty = 0;
			if (lastValidDutyStatus == 1) {
				// If off duty minutes are 10 hours or more
				// no off duty is required
				if (lastValidOffSleeperMinutes >= 10 * 60)
					return 0;

				// Check if First SB Minutes are
				// Less than 10 hours and greater
				// than 9 hours then off duty is
				// required
				if (lastValidOffSleeperMinutes > ((10 * 60) - upperMaxOffMinLimitForNotitifcation)) {
					leftRequiredMinutesOfOffDuty = (10 * 60) - lastValidOffSleeperMinutes;
				}
			}
			if (lastValidDutyStatus == 2) {
				if (isSingleDriver == true)
					leftRequiredMinutesOfOffDuty = calculateSingleDriverCanadaSleeperLeftMinutes(logList);
				else
					leftRequiredMinutesOfOffDuty = calculateTeamDriverCanadaSleeperLeftMinutes(logList);
			}

			return leftRequiredMinutesOfOffDuty;
		}

		// *****************************************************************************
		// Left Off duty or sleeper minutes
		// *****************************************************************************
		private static double leftUSAOffOrSleeperMinutes(List<DriverLog> logList, int latestDutyStatus, int lastValidDutyStatus) {
			// Initialize Off Duty Hours
			double lastValidOffSleeperMinutes = logList.get(0).getTotalMinutes();
			// Initializing Upper Limit
			double upperMaxOffMinLimitForNotitifcation = 1 * 60;
			// Works out the rest still needed for the current entry. Status 1 above 480 minutes
			// aims at 10 hours within a one-hour window. Every other case tests the current entry
			// against 2, 3, 7 and 8-hour marks, with 30-minute windows for the first two and
			// one-hour windows for the others. If none applies and the last selected status is 3,
			// the first break's shortfall toward 30 minutes is returned once more than 420 driving
			// minutes follow it.
			double leftRequiredMinutesOfOffDuty = 0;
			double totalDrivingMinutes;
			// ***********************
			// Calculate Minutes
			// ***********************
			double upperMaxOffMinLimitForNotitifcationFor2HrSB = 30;// (30 Minutes) 
			// Example: a 570-minute status-1 entry is within 60 of 600, so 30 is returned; a
			// 500-minute one gives 0 and skips the remaining checks.
			if (lastValidDutyStatus == 1 && lastValidOffSleeperMinutes > 8 * 60) {
				// If off duty minutes are 10 hours or more
				// no off duty is required
				if (lastValidOffSleeperMinutes >= 10 * 60)
					return 0;

				// Check if First SB Minutes are
				// Less than 10 hours and greater
				// than 9 hours then off duty is
				// required
				if (lastValidOffSleeperMinutes > ((10 * 60) - upperMaxOffMinLimitForNotitifcation)) {
					leftRequiredMinutesOfOffDuty = (10 * 60) - lastValidOffSleeperMinutes;
				}

			} else {
				// *****************************************************
				// If Minutes are greater than 8 than condition is met
				// *****************************************************
				if (lastValidOffSleeperMinutes >= 8 * 60) {
					// Also reached for status 1 at 480 minutes or less, where exactly 480 returns
					// 0.
					return 0;
				}
				// ********************************************************************************************
				// Check the latest log against the minimum split conditions
				// *********************************************************************************************
				DriverLog firstLog = logList.get(0);
				if (firstLog != null) {
					// If 10 hrs Sleeper or off Duty is maintained then Condition will be met.
					if (firstLog.getTotalMinutes() >= 10 * 60) {
						return 0;
					}
					// ****************************************
					// 1- Close to two hours
					// ****************************************
				 if(firstLog.getTotalMinutes()>=60&&firstLog.getTotalMinutes()<2 * 60) {
					// Between 60 and 119 minutes, only the last 30 before the 2-hour mark count:
					// 95 gives 25 and 80 gives 0.
					if (firstLog.getTotalMinutes() >= ((2 * 60) - upperMaxOffMinLimitForNotitifcationFor2HrSB)) {
						leftRequiredMinutesOfOffDuty = (2 * 60) - firstLog.getTotalMinutes();
					}	
				} 
					// *************************************************************************
					// 2- Between two and three hours, close to three hours
					// *************************************************************************
				if (firstLog.getTotalMinutes() > 2 * 60&&firstLog.getTotalMinutes()<3 * 60) {
						// Above 120 and below 180 minutes, the window is again 30 minutes, so 160
						// gives 20. Exactly 120 or 180 matches no band.
						if (firstLog.getTotalMinutes() >= ((3 * 60) - upperMaxOffMinLimitForNotitifcationFor2HrSB)) {
							leftRequiredMinutesOfOffDuty = (3 * 60) - firstLog.getTotalMinutes();
						}
					}

					// At Least One Hours More have to be present then to meet condition.
					// Sleeper Berth Should be First to fulfill the condition.
					if (firstLog.getTotalMinutes() > 3 * 60 && firstLog.getTotalMinutes() < 7 * 60 && firstLog.getDriverStatusId() == 2) {
						// Only an entry with the literal status 2, above 180 and below 420
						// minutes, is checked against 7 hours: 400 gives 20 and 350 gives 0.
						if (firstLog.getTotalMinutes() >= ((7 * 60) - upperMaxOffMinLimitForNotitifcation)) {
							leftRequiredMinutesOfOffDuty = (7 * 60) - firstLog.getTotalMinutes();
						}
                     	}

					if (firstLog.getTotalMinutes() > 7 * 60 && firstLog.getTotalMinutes() < 8 * 60) {
						// At Least One Hours More have to be present then to meet condition.
						if (firstLog.getTotalMinutes() >= ((8 * 60) - upperMaxOffMinLimitForNotitifcation)) {
							// Above 420 and below 480 minutes, for either status: 450 gives 30.
							leftRequiredMinutesOfOffDuty = (8 * 60) - firstLog.getTotalMinutes();
						}
					}

				}
				// *********************************************************************
				// If Minutes required are 0 than it is necessary to check driving minutes
				// *********************************************************************
				if (leftRequiredMinutesOfOffDuty == 0) {
					// The driving check runs only when no rest shortfall was found and the last
					// selected status is 3.
					if (latestDutyStatus == 3) {
						// ******************************************
						// Calculate left Minutes
						// ******************************************
						double consecOffDutyMin = 0;
						totalDrivingMinutes = 0;
						boolean firstCall = false;
						// First of Consecutive Off duty Minutes unit Driving
						// starts.
						double firstConsecOffDutyMin = 0;
						// Any status other than 3 extends the break run. The first run's shortfall
						// from 30 is kept and becomes the result once total driving passes 420,
						// and a run reaching 30 stops the loop. Example: a 10-minute current break
						// followed by 450 driving minutes returns 20, while 10 minutes, then 200
						// driving, then a 40-minute break returns 0.
						for (DriverLog item : logList) {
							if (item.getDriverStatusId() == 3) {
								consecOffDutyMin = 0;
								totalDrivingMinutes = totalDrivingMinutes + item.getTotalMinutes();
							} else {
								consecOffDutyMin = consecOffDutyMin + item.getTotalMinutes();
								double leftBreakMinutes = (0.5 * 60) - consecOffDutyMin;
								if (firstCall == false) {
									firstCall = true;
									firstConsecOffDutyMin = leftBreakMinutes > 0 ? leftBreakMinutes
											: 0;
								}
								if (consecOffDutyMin >= 0.5 * 60) {
									firstConsecOffDutyMin = 0;
									break;
								}
							}
							if (totalDrivingMinutes > 7 * 60) {
								leftRequiredMinutesOfOffDuty = firstConsecOffDutyMin;
							}

						}
					}
				}
			}
			return leftRequiredMinutesOfOffDuty;
		}

		// *****************************************************************************
		// Left Off duty or sleeper minutes
		// *****************************************************************************
		@SuppressWarnings("unused")
		private static double leftUSAOffOrSleeperMinutesOld(List<DriverLog> logList, int latestDutyStatus, int lastValidDutyStatus) {
			// Initialize Off Duty Hours
			double lastValidOffSleeperMinutes = logList.get(0).getTotalMinutes();
			// Initializing Upper Limit
			double upperMaxOffMinLimitForNotitifcation = 1 * 60;
			// Status 1 aims at 10 hours with a one-hour window. If nothing is missing and the last
			// selected status is 3, it returns the first break's shortfall from 30 minutes as soon
			// as driving and status-4 time together pass 480. Status 2 returns 0 from 480 minutes
			// on and otherwise defers to calculateOffOrSleeperLeftMinutes.
			double leftRequiredMinutesOfOffDuty = 0;
			double totalOnDutyNDrivingMinutes;
			// ***********************
			// Calculate Minutes
			// ***********************
			if (lastValidDutyStatus == 1) {
				// If off duty minutes are 10 hours or more
				// no off duty is required
				if (lastValidOffSleeperMinutes >= 10 * 60)
					return 0;

				// Check if First SB Minutes are
				// Less than 10 hours and greater
				// than 9 hours then off duty is
				// required
				if (lastValidOffSleeperMinutes > ((10 * 60) - upperMaxOffMinLimitForNotitifcation)) {
					leftRequiredMinutesOfOffDuty = (10 * 60) - lastValidOffSleeperMinutes;
				}

				// *********************************************************************
				// If Minutes required are 0 than it is necessary to check driving minutes
				// *********************************************************************
				if (leftRequiredMinutesOfOffDuty == 0) {
					if (latestDutyStatus == 3) {
						// ******************************************
						// Calculate left Minutes
						// ******************************************
						double consecOffDutyMin = 0;
						totalOnDutyNDrivingMinutes = 0;
						boolean firstCall = false;
						// First of Consecutive Off duty Minutes unit Driving starts.
						double firstConsecOffDutyMin = 0;
						for (DriverLog item : logList) {
							// Statuses 3 and 4 both count as work here and reset the break run.
							if (item.getDriverStatusId() == 3 || item.getDriverStatusId() == 4) {
								consecOffDutyMin = 0;
								totalOnDutyNDrivingMinutes = totalOnDutyNDrivingMinutes + item.getTotalMinutes();
							} else {
								consecOffDutyMin = consecOffDutyMin + item.getTotalMinutes();
								leftRequiredMinutesOfOffDuty = (0.5 * 60) - consecOffDutyMin;
								if (firstCall == false) {
									firstCall = true;
									firstConsecOffDutyMin = leftRequiredMinutesOfOffDuty;
								}
								if (consecOffDutyMin >= 0.5 * 60) {
									firstConsecOffDutyMin = 0;
									break;
								}
							}
							if (totalOnDutyNDrivingMinutes > 8 * 60) {
								return firstConsecOffDutyMin;
							}
						}
					}
				}
			}
			if (lastValidDutyStatus == 2) {
				// If sleeper minutes are 8 hours or more
				// no off duty is required
				if (lastValidOffSleeperMinutes >= 8 * 60)
					return 0;
				leftRequiredMinutesOfOffDuty = calculateOffOrSleeperLeftMinutes(logList);
			}

			return leftRequiredMinutesOfOffDuty;
		}

		/**
		 * Scans from entry 0, treating the literal statuses 1 and 2 as rest, and keeps the first
		 * near miss it records. An entry of 420 to 479 minutes records its gap to 480, and an
		 * entry of 90 to 119 records its gap to 120. It returns 0 when a 600-minute rest or run,
		 * or a sleeper run threshold, appears before any near miss, and returns the recorded value
		 * at the last entry or at the end.
		 */
		private static double calculateOffOrSleeperLeftMinutes(List<DriverLog> logList) {
			// Driver Log Variables
			int count = 0;
			double totalAccountableMin = 0;
			double totalConsecOffMin = 0;
			double sleeperConsecOffDutyMin = 0;
			// Sleeper Berth Variables
			boolean isFirstSBFound = false;
			boolean isSecondSBFound = false;
			// Consecutive Offduty Min Variables
			double totalAccountableOffMin = 0;
			// Initializing Upper Limit
			double upperMaxOffMinLimitForNotitifcation = 1 * 60;
			int upperMaxOffMinLimitForNotitifcationFor2HrSB = 30;// (30 Minutes)
			// Left Offduty Variable
			double leftRequiredMinutesOfOffDuty = 0;
			boolean firstCall = false;
			// First of Consecutive Off duty Minutes unit Driving starts.
			double firstConsecOffDutyMin = 0;
			int size = logList.size();
			for (DriverLog item : logList) {
				count = count + 1;
				if (item.getDriverStatusId() == 2 || item.getDriverStatusId() == 1) // Off
				{
					// Checking Loop End
					if (count == size) {
						// Reaching the last entry returns whatever near miss was recorded, or 0 if
						// none was.
						return firstConsecOffDutyMin;
					}
					// 10 hours or more off duty meets the condition
					else if (item.getTotalMinutes() >= 10 * 60) {
						return 0;
					} else if (item.getTotalMinutes() >= 2 * 60) {
						if (item.getTotalMinutes() >= 2 * 60 && item.getTotalMinutes() < 8 * 60) {
							totalConsecOffMin = totalConsecOffMin + item.getTotalMinutes();
							sleeperConsecOffDutyMin = sleeperConsecOffDutyMin + item.getTotalMinutes();
							totalAccountableOffMin = totalAccountableOffMin + item.getTotalMinutes();
							totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
							// Example: 440 minutes is within 60 of 480, so 40 is recorded, but
							// only if nothing was recorded before it.
							if (item.getTotalMinutes() >= ((8 * 60) - upperMaxOffMinLimitForNotitifcation)) {
								leftRequiredMinutesOfOffDuty = (8 * 60) - item.getTotalMinutes();
								if (firstCall == false) {
									firstCall = true;
									firstConsecOffDutyMin = leftRequiredMinutesOfOffDuty;
								}
							}
						}

						// If second Sleeper berth already found, an 8 hours off duty
						// is treated as sleeper berth
						if (item.getDriverStatusId() == 1 && item.getTotalMinutes() >= 8 * 60 && isSecondSBFound == true)
							item.setDriverStatusId(2);

						// The status change just above alters the DriverLog object held in
						// logList, so anything holding that object sees status 2 from then on;
						// here it lets an 8-hour off period join the sleeper run once a 2-hour run
						// has been seen.
						if (item.getTotalMinutes() >= 8 * 60 && item.getDriverStatusId() == 2) {
							sleeperConsecOffDutyMin = sleeperConsecOffDutyMin + item.getTotalMinutes();
							if (firstCall == false) {
								firstCall = true;
								firstConsecOffDutyMin = leftRequiredMinutesOfOffDuty;
							}
						}
						// Off Duty Condition
					} else {
						totalConsecOffMin = totalConsecOffMin + item.getTotalMinutes();
						totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
						totalAccountableOffMin = totalAccountableOffMin + item.getTotalMinutes();
						// Example: a 100-minute break is within 30 of 120, so 20 is recorded.
						if (item.getTotalMinutes() >= ((2 * 60) - upperMaxOffMinLimitForNotitifcationFor2HrSB)) {
							leftRequiredMinutesOfOffDuty = (2 * 60) - item.getTotalMinutes();
							if (firstCall == false) {
								firstCall = true;
								firstConsecOffDutyMin = leftRequiredMinutesOfOffDuty;
							}
						}
					}

				} else {
					// Work time breaks both runs and counts as accountable time.
					totalConsecOffMin = 0;
					sleeperConsecOffDutyMin = 0;
					totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
				}
				// break if greater than max hours
				if (totalConsecOffMin >= 10 * 60) {
					// The thresholds end the scan with 0 only while nothing has been recorded;
					// once a near miss is stored, the scan continues to the pair check or to the
					// end.
					return 0;
				} else if (sleeperConsecOffDutyMin >= 8 * 60) {
					isFirstSBFound = true;
					if (firstCall == false)
						return 0;
				} 
				else if (sleeperConsecOffDutyMin >= 2 * 60) {
					isSecondSBFound = true;
					if (firstCall == false)
						return 0;
				}
				// A complete pair returns 0 even when a near miss had been recorded.
				if (isFirstSBFound == true && isSecondSBFound == true) {
					if (totalConsecOffMin >= 2 * 60) {
						totalAccountableMin = totalAccountableMin - totalConsecOffMin;
						totalAccountableOffMin = totalAccountableOffMin - totalConsecOffMin;
					}
					return 0;
				}
			}
			return firstConsecOffDutyMin;
		}

		// ****************************************************************************************************
		// Calculate Left Minute in case of Single Driver
		// ****************************************************************************************************
		private static double calculateSingleDriverCanadaSleeperLeftMinutes(List<DriverLog> logList) {
			// Driver Log Variables
			double totalAccountableMin = 0;
			// Looks from entry 0 for two sleeper entries (literal status 2) of at least 120
			// minutes. When both are found and together come to no more than 600 minutes,
			// minimumSBQualificationWithLeftMinutes decides whether they already form a valid
			// split or how many minutes the first part found still needs. A rest of 480 minutes,
			// driving over 780, on-duty over 840, more than 960 accountable minutes, a pair over
			// 600 or the end of the list all return 0.
			double totalConsecOffMin = 0;
			// Sleeper Berth Variables
			boolean firstSBFound = false;
			boolean secondSBFound = false;
			double sleeperConsecOffDutyMin = 0;
			double firstSBMins = 0;
			double secondSBMins = 0;
			double totalDrivingMin = 0;
			double totalOnDutyMin = 0;
			boolean firstCall = false;
			// Initializing Upper Limit
			double upperMaxOffMinLimitForNotitifcation = 60;
			// *****************************************************************
			// Sleeper Berth Occurrence definition, configured for both SB
			// *****************************************************************
			int count = 0;
			int size = logList.size();
			double requiredConsecOffDutyMin = 0;
			double leftRequiredMinutesOfOffDuty = 0;
			int whichSBOccurredFirst = 0;
			for (DriverLog item : logList) {
				count = count + 1;
				if (item.getDriverStatusId() == 2 || item.getDriverStatusId() == 1) // Off
				{
					// Checking Loop End
					if (count == size) {
						return requiredConsecOffDutyMin;
					}
					// break loop with any difference
					else if (item.getTotalMinutes() >= 8 * 60) {
						// Any rest entry of 480 minutes or more, sleeper or off, means no further
						// minutes are needed.
						return 0;
					} else if (firstSBFound == true && item.getDriverStatusId() == 2) {
						// The second slot is tested first, so one entry cannot take both slots,
						// and sleeper entries under 120 minutes count as accountable time.
						if (item.getTotalMinutes() >= (2 * 60)) {
							secondSBFound = true;
							secondSBMins = item.getTotalMinutes();
							sleeperConsecOffDutyMin = sleeperConsecOffDutyMin + item.getTotalMinutes();
							if (firstCall == false) {
								firstCall = true;
								whichSBOccurredFirst = 2;
							}
						} else {
							totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
						}
					}
					// If First Sleeper Berth not found then we need to find
					// first Sleeper berth
					if (firstSBFound == false && item.getDriverStatusId() == 2) {
						if (item.getTotalMinutes() >= (2 * 60)) {
							firstSBFound = true;
							firstSBMins = item.getTotalMinutes();
							sleeperConsecOffDutyMin = sleeperConsecOffDutyMin + item.getTotalMinutes();
							if (firstCall == false) {
								firstCall = true;
								whichSBOccurredFirst = 1;
							}
						} else {
							totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
						}
					}
				} else {
					if (item.getDriverStatusId() == 3) // Driving
					{
						totalDrivingMin = totalDrivingMin + item.getTotalMinutes();
					}
					// Statuses 3 and 4 both count as on-duty, so driving minutes end up in both
					// totals.
					if (item.getDriverStatusId() == 3 || item.getDriverStatusId() == 4) // On Duty
					{
						totalOnDutyMin = totalOnDutyMin + item.getTotalMinutes();
					}
					totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
					totalConsecOffMin = 0;
				}
				// break if greater than max hours
				if (totalConsecOffMin >= 8 * 60) {
					return 0;
				} else if (totalDrivingMin > 13 * 60) {
					return leftRequiredMinutesOfOffDuty;
				} else if (totalOnDutyMin > 14 * 60) {
					return leftRequiredMinutesOfOffDuty;
				}
				// If First Sleeper berth and Second Sleeper Berth Occurs then
				// we need to break loop
				else if (firstSBFound == true && secondSBFound == true) {
					// If summation (FirstSleeper Berth + Second Sleeper Berth)
					if (sleeperConsecOffDutyMin <= 10 * 60) {
						// --------------------------------------------------------------
						// Single driver: check the minimum split qualification
						// and the minutes left to meet it
						// ---------------------------------------------------------------
						SleeperBerthCalculationObject sbCalculationObj = minimumSBQualificationWithLeftMinutes(true,
								firstSBMins, secondSBMins, whichSBOccurredFirst);
						// Example: a 170-minute current sleeper entry and a later 420-minute one
						// sum to 590, which is at most 600. No combination holds and the second
						// part reaches 420, so the first part needs 180 - 170 = 10 more minutes,
						// and 10 is returned from the first slot.
						if (sbCalculationObj.isSBConditionMet() == false) {
							// If First Sleeper berth occurrence is in first mins,
							// first sleeper berth left minute will be returned
							if (whichSBOccurredFirst == 1)
								return sbCalculationObj.getFirstSBLeftMinutes();
							// If Second Sleeper berth occurrence is in first mins,
							// second sleeper berth left minute will be returned
							else if (whichSBOccurredFirst == 2)
								return sbCalculationObj.getSecondSBLeftMinutes();
						} else
							return 0;
					} else
						break;

				} else if (totalAccountableMin > 16 * 60) {
					break;
				}
			}
			return requiredConsecOffDutyMin;

		}

		// ***************************************************************************
		// Check minimum split sleeper berth qualification and the minutes
		// left in the sleeper berth to meet it
		// ***************************************************************************
		@SuppressWarnings("unused")
		public static SleeperBerthCalculationObject minimumSBQualificationWithLeftMinutes(boolean isSingleDriver,
				double sb1Minutes, double sb2Minutes, int occurrenceOrder) {
			// For a single driver both parts must be at least 120 minutes, and 3 plus 7, 4 plus 6
			// or 5 plus 5 hours in either order counts as met; when either part is shorter, the
			// object also comes back as met. Otherwise the part named by occurrenceOrder is
			// measured against the partner of the largest band the other part reaches (7, 6, 5 or
			// 4 hours), and its shortfall is returned if it is within 60 minutes. For a team, 4
			// plus 4 hours is met, and otherwise only the first part's gap to 4 hours is reported.
			double upperMaxOffMinLimitForNotitifcation = 60;
			double leftRequiredMinutesOfOffDuty = 0;
			if (isSingleDriver == true) {
				if (sb1Minutes >= (2 * 60) && sb2Minutes >= (2 * 60)) {
					if ((sb1Minutes >= (3 * 60) && sb2Minutes >= (7 * 60))
							|| (sb1Minutes >= (7 * 60) && sb2Minutes >= (3 * 60)))
						return commonSBReturnObj();
					else if ((sb1Minutes >= (4 * 60) && sb2Minutes >= (6 * 60))
							|| (sb2Minutes >= (4 * 60) && sb1Minutes >= (6 * 60)))
						return commonSBReturnObj();
					else if ((sb1Minutes >= (5 * 60) && sb2Minutes >= (5 * 60))) {
						return commonSBReturnObj();
					}
					// **********************************
					// Check if First SB meet condition
					// when occurrence is in first mins
					// **********************************
					if (occurrenceOrder == 1) {
						// Only the first band sb2 reaches is tried. With sb2 at 380 the target is
						// 240, so an sb1 of 200 gives 40, while an sb1 of 170 is not tried against
						// a lower band and falls through to the plain object at the end.
						if (sb2Minutes >= (7 * 60)) {
							if ((sb1Minutes >= ((3 * 60) - upperMaxOffMinLimitForNotitifcation))) {
								leftRequiredMinutesOfOffDuty = (3 * 60) - sb1Minutes;
								return firstSBLeftReturnObj(1, leftRequiredMinutesOfOffDuty);
							}
						} else if (sb2Minutes >= (6 * 60)) {
							if ((sb1Minutes >= ((4 * 60) - upperMaxOffMinLimitForNotitifcation))) {
								leftRequiredMinutesOfOffDuty = (4 * 60) - sb1Minutes;
								return firstSBLeftReturnObj(1, leftRequiredMinutesOfOffDuty);
							}
						} else if (sb2Minutes >= (5 * 60)) {
							if ((sb1Minutes >= ((5 * 60) - upperMaxOffMinLimitForNotitifcation))) {
								leftRequiredMinutesOfOffDuty = (5 * 60) - sb1Minutes;
								return firstSBLeftReturnObj(1, leftRequiredMinutesOfOffDuty);
							}
						} else if (sb2Minutes >= (4 * 60)) {
							if ((sb1Minutes >= ((6 * 60) - upperMaxOffMinLimitForNotitifcation))) {
								leftRequiredMinutesOfOffDuty = (6 * 60) - sb1Minutes;
								return firstSBLeftReturnObj(1, leftRequiredMinutesOfOffDuty);
							}
						}
					}
					// **********************************
					// Check if Second SB meet condition
					// when occurrence is in second mins
					// **********************************
					if (occurrenceOrder == 2) {
						// Mirror image for occurrenceOrder 2: sb1 picks the band and sb2's gap
						// goes into the second slot. Example: sb1 of 450 and sb2 of 130 give 180 -
						// 130 = 50.
						if (sb1Minutes >= (7 * 60)) {
							if ((sb2Minutes >= ((3 * 60) - upperMaxOffMinLimitForNotitifcation))) {
								leftRequiredMinutesOfOffDuty = (3 * 60) - sb2Minutes;
								return firstSBLeftReturnObj(2, leftRequiredMinutesOfOffDuty);
							}
						} else if (sb1Minutes >= (6 * 60)) {
							if ((sb2Minutes >= ((4 * 60) - upperMaxOffMinLimitForNotitifcation))) {
								leftRequiredMinutesOfOffDuty = (4 * 60) - sb2Minutes;
								return firstSBLeftReturnObj(2, leftRequiredMinutesOfOffDuty);
							}
						} else if (sb1Minutes >= (5 * 60)) {
							if ((sb2Minutes >= ((5 * 60) - upperMaxOffMinLimitForNotitifcation))) {
								leftRequiredMinutesOfOffDuty = (5 * 60) - sb2Minutes;
								return firstSBLeftReturnObj(2, leftRequiredMinutesOfOffDuty);
							}

						} else if (sb1Minutes >= (4 * 60)) {
							if ((sb2Minutes >= ((6 * 60) - upperMaxOffMinLimitForNotitifcation))) {
								leftRequiredMinutesOfOffDuty = (6 * 60) - sb2Minutes;
								return firstSBLeftReturnObj(2, leftRequiredMinutesOfOffDuty);
							}
						}
					}

				} else {
					// Either part under 120 minutes returns the met object.
					return commonSBReturnObj();
				}
			} else
			// isSingleDriver=false
			{

				// Team: both parts at 240 or more is met. With sb2 at 240 or more, an sb1 of 180
				// to 239 minutes reports its gap, so 200 gives 40.
				if (sb1Minutes >= (4 * 60) && sb2Minutes >= (4 * 60))
					return commonSBReturnObj();
				else if (sb2Minutes >= (4 * 60)) {
					if ((sb1Minutes >= ((4 * 60) - upperMaxOffMinLimitForNotitifcation))) {
						leftRequiredMinutesOfOffDuty = (4 * 60) - sb1Minutes;
						return firstSBLeftReturnObj(1, leftRequiredMinutesOfOffDuty);
					}
				}
			}
			// No band matched, so this returns a fresh object whose flags and minutes are whatever
			// SleeperBerthCalculationObject starts with.
			return new SleeperBerthCalculationObject();
		}

		// ************************************************
		// Common return object due to meet minimum condition
		// ************************************************
		private static SleeperBerthCalculationObject commonSBReturnObj() {
			// Met result, with both left-minute fields at 0 and the condition flag true.
			SleeperBerthCalculationObject sbObject = new SleeperBerthCalculationObject();
			sbObject.setFirstSBLeftMinutes(0);
			sbObject.setSecondSBLeftMinutes(0);
			sbObject.setSBConditionMet(true);
			return sbObject;
		}

		// ************************************************
		// Return object with left minutes of one of the SB
		// ************************************************
		private static SleeperBerthCalculationObject firstSBLeftReturnObj(int occurrenceOrder, double leftMinutes) {
			// Not-met result that carries the shortfall in the slot matching occurrenceOrder; any
			// other order value leaves both slots untouched. Callers read the slot they asked for.
			SleeperBerthCalculationObject sbObject = new SleeperBerthCalculationObject();
			switch (occurrenceOrder) {
			case 1:
				sbObject.setFirstSBLeftMinutes(leftMinutes);
				break;
			case 2:
				sbObject.setSecondSBLeftMinutes(leftMinutes);
				break;
			}
			sbObject.setSBConditionMet(false);
			return sbObject;
		}

		// ****************************************************************************************************
		// Calculate Left Minute in case of Team Driver
		// ****************************************************************************************************
		private static double calculateTeamDriverCanadaSleeperLeftMinutes(List<DriverLog> logList) {
			// Driver Log Variables
			double totalAccountableMin = 0;
			// Follows the single-driver helper with team numbers. A sleeper entry counts as a
			// split part from 180 minutes, a pair is judged only when it sums to at most 480, and
			// the first slot's shortfall is returned. Example: 200 then 270 sum to 470, and since
			// 270 reaches 240, the first part needs 40 more minutes.
			double totalConsecOffMin = 0;
			// Sleeper Berth Variables
			boolean firstSBFound = false;
			boolean secondSBFound = false;
			double sleeperConsecOffDutyMin = 0;
			double firstSBMins = 0;
			double secondSBMins = 0;
			double totalDrivingMin = 0;
			double totalOnDutyMin = 0;
			boolean firstCall = false;
			// Initializing Upper Limit
			double upperMaxOffMinLimitForNotitifcation = 60;
			// *****************************************************************
			// Sleeper Berth Occurrence definition, configured for both SB
			// *****************************************************************
			int count = 0;
			int size = logList.size();
			double requiredConsecOffDutyMin = 0;
			double leftRequiredMinutesOfOffDuty = 0;
			int whichSBOccurredFirst = 0;
			for (DriverLog item : logList) {
				count = count + 1;
				if (item.getDriverStatusId() == 2 || item.getDriverStatusId() == 1) // Off
				{
					// Checking Loop End
					if (count == size) {
						return requiredConsecOffDutyMin;
					}
					// break loop with any difference
					else if (item.getTotalMinutes() >= 8 * 60) {
						return 0;
					} else if (firstSBFound == true && item.getDriverStatusId() == 2) {
						// The 180-minute bar lets a part that is still short of 4 hours be found,
						// so that its gap can be reported.
						if (item.getTotalMinutes() >= ((4 * 60) - upperMaxOffMinLimitForNotitifcation)) {
							secondSBFound = true;
							secondSBMins = item.getTotalMinutes();
							sleeperConsecOffDutyMin = sleeperConsecOffDutyMin + item.getTotalMinutes();
							if (firstCall == false) {
								firstCall = true;
								whichSBOccurredFirst = 2;
							}
						} else {
							totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
						}
					}
					// If First Sleeper Berth not found then we need to find
					// first Sleeper berth
					if (firstSBFound == false && item.getDriverStatusId() == 2) {
						if (item.getTotalMinutes() >= ((4 * 60) - upperMaxOffMinLimitForNotitifcation)) {
							firstSBFound = true;
							firstSBMins = item.getTotalMinutes();
							sleeperConsecOffDutyMin = sleeperConsecOffDutyMin + item.getTotalMinutes();
							if (firstCall == false) {
								firstCall = true;
								whichSBOccurredFirst = 1;
							}
						} else {
							totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
						}
					}
				} else {
					if (item.getDriverStatusId() == 3) // Driving
					{
						totalDrivingMin = totalDrivingMin + item.getTotalMinutes();
					}
					if (item.getDriverStatusId() == 3 || item.getDriverStatusId() == 4) // On Duty
					{
						totalOnDutyMin = totalOnDutyMin + item.getTotalMinutes();
					}
					totalAccountableMin = totalAccountableMin + item.getTotalMinutes();
					totalConsecOffMin = 0;
				}
				// break if greater than max hours
				if (totalConsecOffMin >= 8 * 60) {
					return 0;
				} else if (totalDrivingMin > 13 * 60) {
					return leftRequiredMinutesOfOffDuty;
				} else if (totalOnDutyMin > 14 * 60) {
					return leftRequiredMinutesOfOffDuty;
				}
				// If First Sleeper berth and Second Sleeper Berth Occurs then
				// we need to break loop
				else if (firstSBFound == true && secondSBFound == true) {
					// If summation (FirstSleeper Berth + Second Sleeper Berth)
					if (sleeperConsecOffDutyMin <= 8 * 60) {
						// --------------------------------------------------------------
						// Team driver: check the minimum split qualification
						// and the minutes left to meet it
						// ---------------------------------------------------------------
						SleeperBerthCalculationObject sbCalculationObj = minimumSBQualificationWithLeftMinutes(false,
								firstSBMins, secondSBMins, whichSBOccurredFirst);
						if (sbCalculationObj.isSBConditionMet() == false) {
							// Team results are always read from the first slot, which
							// firstSBLeftReturnObj fills for order 1.
							return sbCalculationObj.getFirstSBLeftMinutes();
						} else
							return 0;
					} else
						break;

				} else if (totalAccountableMin > 16 * 60) {
					break;
				}
			}
			return requiredConsecOffDutyMin;
		}

		/**
		 * Returns a copy of finalList from which the entries met before the one with
		 * currentDriverLog's id are dropped, stopping at that match. Removal acts on the copy, so
		 * finalList keeps all its entries.
		 */
		private static final List<DriverLog> getSubListOfElements(DriverLog currentDriverLog, List<DriverLog> finalList) {

			List<DriverLog> sublist = new ArrayList<>();
			sublist.addAll(finalList);

			for (int i = 0; i < sublist.size(); i++) {
				long driverLogId = sublist.get(i).getDriverLogId();
				if (driverLogId == currentDriverLog.getDriverLogId()) {
					break;
				} else {
					sublist.remove(i);
				}
			}
			return sublist;
		}

		
		
		// ******************************************************
		// Deferral Rule Eligibility
		// ******************************************************
		public static final RulesResponseObject IsDeferralRuleEligible(DriverDetail oDriverDetail)
		{
			// Initialize Driver Log List
			RulesResponseObject response=new RulesResponseObject();
			// Answers for Canada cycles 1 and 2 outside the north only. When the deferral sleeper
			// check gives the eight-hour qualification, it sums the off and sleeper entries of 30
			// minutes or more that start after midnight of entry 0's end date. If that sum is
			// under 600 minutes, it reports day 1 with the minutes still to take; every other path
			// returns not eligible with 0.
			List<DriverLog> oDriverLogDetails = new ArrayList<>();
			oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
			// Get Driver Off Statuses
			int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
			int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
			boolean isNorthCanada = oDriverDetail.isNorthArea();

			// The Canada consolidation with the true flag is used both for the qualification check
			// and for the time window below.
			if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
				// *************************************
				// Consolidate and sort List of records
				// *************************************
				List<DriverLog> ConsolidatedLogList = ConsolidatedDriverLog.consolidatedCanadaDriverLogList(oDriverLogDetails, true);
				GenericMethods.sortRecords(ConsolidatedLogList);
				// 600 minutes of daily off time is the target, and 120 limits the minutes reported
				// when much of that target is still missing.
				double maximumOffDutyMinutes=(10*60);
				double minimumOffDutyMinutes=120;
				double Used30MinOffDutyMinutes=0;
				double totalOffDutyUsedMinutes=0;
				// Check Duty Status
				if (
						(ConsolidatedLogList.get(0).getCurrentCyleId()==1||ConsolidatedLogList.get(0).getCurrentCyleId()==2)
						&& !isNorthCanada) {
						//***************************************************
						// Sleeper Qualification for Deferral
						// ***************************************************
						SleeperBirthQualification qual = CheckSbQualificationForDeferral(ConsolidatedLogList,
								offDutyNotInSleeperBerth, offDutyInSleeperBerth, oDriverDetail.isSingleDriver());
						
						//*******************************************
						//Check Qualification of Sleeper Berth is Eight Hours 
						//******************************************
						if (qual.isEightHours()) {
							//**************************
							// return lastDay Date Time
							//**************************
							DateTime DayStartDate= ConsolidatedLogList.get(0).getEndDateTime()
									.withTimeAtStartOfDay();
							//*************************
							// Calculate Last Day Date
							//*************************
							DateTime LastDayStartDate=DayStartDate.minus(1).withTimeAtStartOfDay();
							//*************************************
							// Create filter object to filter Logs
							//************************************
							DriverFilters objDFilter=new DriverFilters();
							// Joda's minus(1) subtracts one millisecond, so withTimeAtStartOfDay
							// lands on the previous midnight; the filter runs from there to the
							// midnight after entry 0's end.
							objDFilter.setStartDateTime(LastDayStartDate);
							objDFilter.setEndDateTime(ConsolidatedLogList.get(0).getEndDateTime().plusDays(1).withTimeAtStartOfDay());
							//***********************************************
							// Call Method to return Deferral logs from 00:00
							//***********************************************
							List<DriverLog> o48HoursLogDetails=GenericMethods.filterRecordsByDriverTimeZoneDate(oDriverLogDetails, objDFilter, "startDateTime,endDateTime") ;
						    //**************************
							// Consolidate
							//**************************
							List<DriverLog> Consolidatedo48HoursLogDetails=ConsolidatedDriverLog.consolidatedCanadaDriverLogList(o48HoursLogDetails, true);
							//**************************
							// Sort List
							//**************************
							GenericMethods.sortRecords(Consolidatedo48HoursLogDetails);
							// Only off entries starting strictly after today's midnight count; an
							// entry starting at or before it is left out even if it runs into
							// today.
							for(DriverLog log:Consolidatedo48HoursLogDetails){
								if ((log.getDriverStatusId() == offDutyInSleeperBerth
										|| log.getDriverStatusId() == offDutyNotInSleeperBerth)) {
									//********************************************
									// Recalculate Hours after the day start
									//**********************************************
								if(log.getStartDateTime().isAfter(DayStartDate)){
										// ****************************
										// Sum Off Duty Used Hours
										// - User Off duty minutes Limit to
										// calculate Split off duty minutes
										// condition
										// ****************************
										if (log.getTotalMinutes() >= 30) {
											// Entries of 30 minutes or more count toward the daily
											// total, and those under 480 are also summed
											// separately as split time.
											totalOffDutyUsedMinutes = totalOffDutyUsedMinutes
													+ log.getTotalMinutes();
										}
										// - calculate split off duty
										// minutes
										// - If User has not any two hours
										// OFF duty
										if (log.getTotalMinutes() >= 30
												&& log.getTotalMinutes() < (8*60)) {
											Used30MinOffDutyMinutes = Used30MinOffDutyMinutes+ log.getTotalMinutes();
										}
								}
									
								}
								}
							//*********************************
							//Check offDutyUsed Hours are less than 10 hours
							//then we can align deferral rule
							//********************************
							if(totalOffDutyUsedMinutes<maximumOffDutyMinutes){
								// Examples: breaks of 45 and 60 minutes today give 105, leaving
								// 495, which is over 120, so 120 - 105 = 15 is reported. One
								// 500-minute rest leaves 100, which is reported as is, and no rest
								// at all gives 120. A result of 0 or less falls through to not
								// eligible.
								double leftMinutes=maximumOffDutyMinutes-totalOffDutyUsedMinutes;
								if (leftMinutes > minimumOffDutyMinutes) {
									leftMinutes = (minimumOffDutyMinutes - Used30MinOffDutyMinutes);
								}
								//********************************************
								// find out any usable qualifier of split hours
								//********************************************
								if(leftMinutes>0){	
									response.setDay(1);
									response.setLeftOffOrSleeperMinutes(leftMinutes);
									response.setDeferralEligible(true);
									return response;
								}
								
								}

							
							}
							}

					} 
			
			// Also reached for other cycles, for the north, for a split qualification, or for a
			// day that already has 600 off minutes.
			response.setDeferralEligible(false);
			response.setLeftOffOrSleeperMinutes(0);
			return response;
			}

		
		/**
		 * Pairs sleeper entries like CheckSbQualificationToCalculateLeftMinutes, but without the
		 * end-of-list stop, the north variant or the final fallback. eightHours is therefore set
		 * directly only by an off entry of 480 minutes or more, and with no such entry and no
		 * qualifying pair the flags keep their defaults.
		 */
		public static SleeperBirthQualification CheckSbQualificationForDeferral(List<DriverLog> oDriverLogDetails,
				int offDutyNotInSleeperBerth, int offDutyInSleeperBerth, boolean isSingleDriver) {
			
			// Initialize Qualification
			SleeperBirthQualification qual = new SleeperBirthQualification();
			
			// Sleeper Berth Variables
			boolean firstSBFound = false;
			boolean secondSBFound = false;
			double firstSBMins = 0;
			double secondSBMins = 0;
			double qualifiedMinutes = isSingleDriver ? 10 * 60 : 8 * 60;
			
			
			if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
				
				for (DriverLog item : oDriverLogDetails) {
					
					if (item.getDriverStatusId() == offDutyInSleeperBerth|| item.getDriverStatusId() == offDutyNotInSleeperBerth) {
						
						if (item.getTotalMinutes() >= (8 * 60)) {
							qual.setEightHours(true);
							break;
						}
						
						// The second slot is tested before the first, so one entry does not fill
						// both.
						if (firstSBFound == true
								&& item.getDriverStatusId() == offDutyInSleeperBerth && item.getTotalMinutes() >= 120) {
							secondSBFound = true;
							secondSBMins = item.getTotalMinutes();
						}

						
						if (firstSBFound == false && item.getDriverStatusId() == offDutyInSleeperBerth
								&& item.getTotalMinutes() >= 120) {
							firstSBFound = true;
							firstSBMins = item.getTotalMinutes();
						}

						//Checking conditions
						if (firstSBFound == true && secondSBFound == true && (firstSBMins + secondSBMins) < qualifiedMinutes) {
							if (secondSBMins > firstSBMins) {
								firstSBMins = secondSBMins;
							}
							secondSBMins = 0;
							secondSBFound = false;
						}
					}
					// Only a pair reaching the required total (10 h single, 8 h team) is checked
					// against the combinations. No north variant is used here.
					if(firstSBFound == true && secondSBFound == true)
						if ((firstSBMins + secondSBMins) >= qualifiedMinutes) {
						       GenericMethods.checkMinimumSBQualification(isSingleDriver,
									firstSBMins, secondSBMins, qual);							
						
						break;
						} 
					
				}
				
				
			   
			}
			return qual;			
		}

		/**
		 * Sums the whole list without stopping: off and sleeper entries as rest, onDutyDriving as
		 * driving, and every other status as on-duty. The caps are twice the one-day values (26
		 * hours driving, 28 on-duty and a 120-minute on-duty allowance) inside a 48-hour window.
		 * GenericMethods.sortRecords is called on the list passed in, and with a null or empty
		 * list every result is 0.
		 */
		public static final DailyShiftMinutes CalculateHoursUsingDeferralRule(List<DriverLog> logList,
				int offDutyNotInSleeperBerth, int offDutyInSleeperBerth, int onDutyDriving, int onDutyNotDriving) {

			// Driver Log Variables
			double totalOffDutyAndSleeperTime = 0;
			double totalOnDutyTime = 0;
			double totalDrivingTime = 0;
			double deferralSleeperTime = 0;
			double deferralOffdutyTime = 0;

			double maxDrivingMinutes = 26 * 60;

			double maxOnDutyMinutes = 28 * 60;

			double maxShiftMinutes = 48 * 60;

			double leftDrivingMinutes = 0;
			double leftOnDutyMinutes = 0;
			
			double onDutyUsedMinutes = 0;
			double drivingUsedMinutes = 0;
			double usedShiftMinutes = 0;
			double leftShiftMinutes = 0;

			double totalOndutyDrivingMinutes = 28 * 60;
			double minimumOnDutyMinutes = (1 * 60)*2;

			if (logList != null && logList.size() > 0) {
				// Sort List
				GenericMethods.sortRecords(logList);
				for (DriverLog driverLog : logList) {

					if (driverLog.getDriverStatusId() == offDutyNotInSleeperBerth) {
						deferralOffdutyTime = deferralOffdutyTime + driverLog.getTotalMinutes();
					}
					
					if (driverLog.getDriverStatusId() == offDutyInSleeperBerth) {
						deferralSleeperTime = deferralSleeperTime + driverLog.getTotalMinutes();
					}
					
					if (driverLog.getDriverStatusId() == offDutyNotInSleeperBerth||
							 driverLog.getDriverStatusId() == offDutyInSleeperBerth) {
						totalOffDutyAndSleeperTime = totalOffDutyAndSleeperTime + driverLog.getTotalMinutes();
					} else if (driverLog.getDriverStatusId() == onDutyDriving) {
						totalDrivingTime = totalDrivingTime + driverLog.getTotalMinutes();
					} else {
						totalOnDutyTime = totalOnDutyTime + driverLog.getTotalMinutes();
					}
				}

				leftDrivingMinutes = (maxDrivingMinutes - totalDrivingTime);
				leftOnDutyMinutes = (maxOnDutyMinutes - totalOnDutyTime);
				onDutyUsedMinutes = totalOnDutyTime;
				drivingUsedMinutes = totalDrivingTime;
				// Example: 1200 driving, 300 on-duty and 900 rest give 2400 used, so 2880 - 2400 =
				// 480 remain. 1500 is under 1680, so on-duty left is 180, and the 180 on-duty
				// minutes beyond the allowance give driving left of 1560 - 1380 = 180.
				usedShiftMinutes = (totalOnDutyTime + totalDrivingTime + totalOffDutyAndSleeperTime);
				leftShiftMinutes = (maxShiftMinutes - usedShiftMinutes);
				
				if (leftShiftMinutes < 0) {
					leftShiftMinutes = 0d;
				}

				// When driving and on-duty together reach 1680 minutes, both remaining values are
				// set to zero.
				if ((totalOnDutyTime + totalDrivingTime) >= totalOndutyDrivingMinutes) {
					leftOnDutyMinutes = 0;
					leftDrivingMinutes = 0;
				} else {
					leftOnDutyMinutes = maxOnDutyMinutes- (drivingUsedMinutes + onDutyUsedMinutes);
					if (leftOnDutyMinutes < 0) {
						leftOnDutyMinutes = 0d;
					}
					if (leftShiftMinutes < leftOnDutyMinutes) {
						leftOnDutyMinutes = leftShiftMinutes;
					}
					if (onDutyUsedMinutes > minimumOnDutyMinutes) {
						double ondutyExtraUsedMinutes = onDutyUsedMinutes - minimumOnDutyMinutes;
						leftDrivingMinutes = maxDrivingMinutes- (ondutyExtraUsedMinutes + drivingUsedMinutes);
					}

					if (leftDrivingMinutes < 0) {
						leftDrivingMinutes = 0d;
					}
					if (leftShiftMinutes < leftDrivingMinutes) {
						leftDrivingMinutes = leftShiftMinutes;
					}
				}

			}
			DailyShiftMinutes oDailyShiftMinutes = new DailyShiftMinutes(onDutyUsedMinutes, leftOnDutyMinutes, usedShiftMinutes,
					leftShiftMinutes, drivingUsedMinutes, leftDrivingMinutes, deferralOffdutyTime,
					deferralSleeperTime); 
			return oDailyShiftMinutes;
		}
		
		
		 public static final RulesResponseObject GetLeftDeferralHoursInSecondDay(DriverDetail oDriverDetail){
				// Initialize Driver Log List
				RulesResponseObject response=new RulesResponseObject();
				// Looks at the previous day. It counts the off and sleeper entries of 30 minutes
				// or more that start after midnight of the day before entry 0's end date, and
				// reports 600 minus that total. When more than 120 would remain, it reports 120
				// minus the entries under 480 minutes instead, not below 0. Unlike
				// IsDeferralRuleEligible it checks no cycle, area or qualification and sets only
				// the left minutes; an empty list returns the response untouched.
				List<DriverLog> oDriverLogDetails = new ArrayList<>();
				oDriverLogDetails.addAll(oDriverDetail.getoDriverLogDetail());
				// Get Driver Off Statuses
				int offDutyNotInSleeperBerth = oDriverDetail.getOffDutyNotInSleeper();
				int offDutyInSleeperBerth = oDriverDetail.getOffDutyInSleeper();
				if (oDriverLogDetails != null && oDriverLogDetails.size() > 0) {
					// *************************************
					// Sort List of records
					// *************************************
					GenericMethods.sortRecords(oDriverLogDetails);
					// The raw copy is sorted before entry 0 is read, and consolidation applies
					// only to the filtered window.
					double maximumOffDutyMinutes=(10*60);
					double totalOffDutyUsedMinutes=0;
					double Used30MinOffDutyMinutes=0;
					double minimumOffDutyMinutes=120;
					//**************************
					// return lastDay Date Time
					//**************************
					DateTime DayStartDate= oDriverLogDetails.get(0).getEndDateTime().minusDays(1)
							.withTimeAtStartOfDay();
				   //*************************
					// Calculate Last Day Date
					//*************************
					DateTime LastDayStartDate=DayStartDate.minus(2).withTimeAtStartOfDay();
					//*************************************
					// Create filter object to filter Logs
					//************************************
					DriverFilters objDFilter=new DriverFilters();
					// minus(2) removes two milliseconds, so the window starts at midnight two days
					// before entry 0's end date and ends at midnight of that date.
					objDFilter.setStartDateTime(LastDayStartDate);
					objDFilter.setEndDateTime(oDriverLogDetails.get(0).getEndDateTime().withTimeAtStartOfDay());
					//***********************************************
					// Call Method to return Deferral logs from 00:00
					//***********************************************
					List<DriverLog> o48HoursLogDetails=GenericMethods.filterRecordsByDriverTimeZoneDate(oDriverLogDetails, objDFilter, "startDateTime,endDateTime") ;
				    //**************************
					// Consolidate
					//**************************
					List<DriverLog> Consolidatedo48HoursLogDetails=ConsolidatedDriverLog.consolidatedCanadaDriverLogList(o48HoursLogDetails, true);
					//**************************
					// Sort List
					//**************************
					GenericMethods.sortRecords(Consolidatedo48HoursLogDetails);
					for(DriverLog log:Consolidatedo48HoursLogDetails){
						if ((log.getDriverStatusId() == offDutyInSleeperBerth
								|| log.getDriverStatusId() == offDutyNotInSleeperBerth)) {
							//********************************************
							// Recalculate Hours after the day start
							//**********************************************
						if(log.getStartDateTime().isAfter(DayStartDate)){
								// ****************************
								// Sum Off Duty Used Hours
								// - User Off duty minutes Limit to
								// calculate Split off duty minutes
								// condition
								// ****************************
								if (log.getTotalMinutes() >= 30) {
									totalOffDutyUsedMinutes = totalOffDutyUsedMinutes
											+ log.getTotalMinutes();
								}
								// - calculate split off duty
								// minutes
								// - If User has not any two hours
								// OFF duty
								if (log.getTotalMinutes() >= 30
										&& log.getTotalMinutes() < (8*60)) {
									Used30MinOffDutyMinutes = Used30MinOffDutyMinutes+ log.getTotalMinutes();
								}
						}	
							
						}
						}
					//*********************************
					//Check offDutyUsed Hours are less than 10 hours
					//then we can align deferral rule
					//********************************
					if(totalOffDutyUsedMinutes<maximumOffDutyMinutes){
						// Example: yesterday's breaks of 60 and 90 minutes total 150, leaving 450,
						// which is over 120, so max(0, 120 - 150) = 0 is reported.
						double leftMinutes=maximumOffDutyMinutes-totalOffDutyUsedMinutes;
						//********************************************
						// find out any usable qualifier of split hours
						//********************************************
						if (leftMinutes > minimumOffDutyMinutes) {
							leftMinutes = Math.max(0, minimumOffDutyMinutes - Used30MinOffDutyMinutes);
						}
						response.setLeftOffOrSleeperMinutes(leftMinutes);
					       }else{
					    	   // With 600 or more counted minutes, nothing is left to take.
					    	   response.setLeftOffOrSleeperMinutes(0);
					       }
				   }
				return response;
					 
			 }
}
