// Stand-in for ProjectE's NormalizedSimpleStack: an item or fluid that EMC is mapped for.
package moze_intel.projecte.api.nss;

public interface NormalizedSimpleStack {
}
