// Stand-in for the BigFraction that ProjectE shades: a type only.
package moze_intel.projecte.shaded.org.apache.commons.math3.fraction;

public class BigFraction {
}
