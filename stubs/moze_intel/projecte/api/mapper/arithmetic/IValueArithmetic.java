// Stand-in for ProjectE's IValueArithmetic: a type only.
package moze_intel.projecte.api.mapper.arithmetic;

public interface IValueArithmetic<T> {
}
