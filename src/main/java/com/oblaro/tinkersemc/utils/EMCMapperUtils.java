/*
 * Narrows a basic mapping collector to the extended collector interface with big-fraction
 * arithmetic, logging an error and returning null when it lacks that interface, and keeps one
 * shared full big-fraction arithmetic instance.
 */
package com.oblaro.tinkersemc.utils;

import com.mojang.logging.LogUtils;

import javax.annotation.Nullable;

import moze_intel.projecte.api.mapper.arithmetic.IValueArithmetic;
import moze_intel.projecte.api.mapper.collector.IExtendedMappingCollector;
import moze_intel.projecte.api.mapper.collector.IMappingCollector;
import moze_intel.projecte.api.nss.NormalizedSimpleStack;
import moze_intel.projecte.emc.arithmetic.FullBigFractionArithmetic;
import moze_intel.projecte.shaded.org.apache.commons.math3.fraction.BigFraction;

public class EMCMapperUtils {

    public static final FullBigFractionArithmetic FULL_BIG_FRACTION_ARITHMETIC = new FullBigFractionArithmetic();

    @Nullable
    public static IExtendedMappingCollector<NormalizedSimpleStack, Long, IValueArithmetic<BigFraction>> getCollector(IMappingCollector<NormalizedSimpleStack, Long> mappingCollector) {
        try {
            // Only the interface is checked at runtime; the type arguments are erased, so the cast
            // succeeds for any extended collector.
            return (IExtendedMappingCollector<NormalizedSimpleStack, Long, IValueArithmetic<BigFraction>>) mappingCollector;
        } catch (ClassCastException e) {
            LogUtils.getLogger().atError().log("Unexpected situation: MappingCollector is not IExtendedMappingCollector!");
        }
        // Reached only after a failed cast, so callers must check for null.
        return null;
    }
}
