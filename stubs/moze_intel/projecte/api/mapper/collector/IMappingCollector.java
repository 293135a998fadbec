// Stand-in for ProjectE's IMappingCollector: a type only.
package moze_intel.projecte.api.mapper.collector;

public interface IMappingCollector<T, V> {
}
