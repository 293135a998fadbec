// Stand-in for the collector that ProjectE hands to its mappers: it records each conversion it is given, in order.
// It computes no EMC values: that is ProjectE's.
package moze_intel.projecte.emc.collector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import moze_intel.projecte.api.mapper.arithmetic.IValueArithmetic;
import moze_intel.projecte.api.mapper.collector.IExtendedMappingCollector;
import moze_intel.projecte.api.nss.NormalizedSimpleStack;
import moze_intel.projecte.shaded.org.apache.commons.math3.fraction.BigFraction;

public class LongToBigFractionCollector implements IExtendedMappingCollector<NormalizedSimpleStack, Long, IValueArithmetic<BigFraction>> {
    public record Conversion(int outnumber, NormalizedSimpleStack output, Map<NormalizedSimpleStack, Integer> ingredients) {
        @Override
        public String toString() {
            return outnumber + " " + output + " <- " + ingredients;
        }
    }

    @Getter
    private final List<Conversion> conversions = new ArrayList<>();

    @Override
    public void addConversion(int outnumber, NormalizedSimpleStack output, Map<NormalizedSimpleStack, Integer> ingredients,
                              IValueArithmetic<BigFraction> arithmetic) {
        // The arithmetic is dropped here, though ProjectE's collector uses it.
        conversions.add(new Conversion(outnumber, output, ingredients));
    }
}
