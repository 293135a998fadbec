// Stand-in for ProjectE's IExtendedMappingCollector: takes conversions with their arithmetic.
package moze_intel.projecte.api.mapper.collector;

import java.util.Map;

import moze_intel.projecte.api.mapper.arithmetic.IValueArithmetic;

public interface IExtendedMappingCollector<T, V, A extends IValueArithmetic<?>> extends IMappingCollector<T, V> {
    void addConversion(int outnumber, T output, Map<T, Integer> ingredients, A arithmetic);
}
