// Stand-in for ProjectE's FullBigFractionArithmetic: a type only; ProjectE's EMC arithmetic is not rebuilt.
package moze_intel.projecte.emc.arithmetic;

import moze_intel.projecte.api.mapper.arithmetic.IValueArithmetic;
import moze_intel.projecte.shaded.org.apache.commons.math3.fraction.BigFraction;

public class FullBigFractionArithmetic implements IValueArithmetic<BigFraction> {
}
