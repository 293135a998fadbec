/*
 * Registers a hard-coded set of conversions for Tinkers' Construct items and fluids without
 * reading any recipes. It covers a gold cast tag from a gold ingot, a cobalt ingot from netherite
 * scrap, a slime-crystal chain, 25 slime grass blocks from dirts, and two fluids from single
 * items. Each conversion builds a new input map, names its output by registry id or tag, and goes
 * to the collector from EMCMapperUtils. Nothing is added when that collector is null.
 */
package com.oblaro.tinkersemc.emcmappers.tconstruct;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.oblaro.tinkersemc.utils.EMCMapperUtils;

import java.util.HashMap;
import java.util.Map;

import moze_intel.projecte.api.mapper.EMCMapper;
import moze_intel.projecte.api.mapper.IEMCMapper;
import moze_intel.projecte.api.mapper.collector.IMappingCollector;
import moze_intel.projecte.api.nss.NSSFluid;
import moze_intel.projecte.api.nss.NSSItem;
import moze_intel.projecte.api.nss.NormalizedSimpleStack;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.packs.resources.ResourceManager;

@EMCMapper(requiredMods = "tconstruct")
public class TconSpecialMapper implements IEMCMapper<NormalizedSimpleStack, Long>{
    @Override
    public String getName() {
        return "tinkers' special mapper";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public void addMappings(IMappingCollector<NormalizedSimpleStack, Long> iMappingCollector,
                            CommentedFileConfig commentedFileConfig,
                            ReloadableServerResources reloadableServerResources,
                            RegistryAccess registryAccess,
                            ResourceManager resourceManager) {
        final var collector = EMCMapperUtils.getCollector(iMappingCollector);
        if (collector == null) return;

        // A fresh map is assigned before every conversion. Reusing one would carry the previous
        // input key into the next conversion, since put only replaces an equal key.
        Map<NormalizedSimpleStack, Integer> input;

        input = new HashMap<>();
        input.put(NSSItem.createItem(ResourceLocation.parse("minecraft:gold_ingot")), 1);
        // The output here is the tconstruct:casts/gold item tag rather than one item, so the
        // one-for-one value applies to the tag.
        collector.addConversion(
                1,
                NSSItem.createTag(ResourceLocation.parse("tconstruct:casts/gold")),
                input,
                EMCMapperUtils.FULL_BIG_FRACTION_ARITHMETIC);

        input = new HashMap<>();
        input.put(NSSItem.createTag(ResourceLocation.parse("forge:ingots/netherite_scrap")), 1);
        // The input is the forge:ingots/netherite_scrap tag, traded one for one into a cobalt
        // ingot.
        collector.addConversion(
                1,
                NSSItem.createItem(ResourceLocation.parse("tconstruct:cobalt_ingot")),
                input,
                EMCMapperUtils.FULL_BIG_FRACTION_ARITHMETIC);

        input = new HashMap<>();
        input.put(NSSItem.createItem(ResourceLocation.parse("minecraft:slime_ball")), 1);
        // The slime crystal chain starts here, and each step's output feeds the next step. Traced
        // through these conversions alone, one ender crystal takes 8 ichor, 64 sky and 256 earth
        // crystals, and so 256 slime balls.
        collector.addConversion(
                1,
                NSSItem.createItem(ResourceLocation.parse("tconstruct:earth_slime_crystal")),
                input,
                EMCMapperUtils.FULL_BIG_FRACTION_ARITHMETIC);

        input = new HashMap<>();
        input.put(NSSItem.createItem(ResourceLocation.parse("tconstruct:earth_slime_crystal")), 4);
        collector.addConversion(
                1,
                NSSItem.createItem(ResourceLocation.parse("tconstruct:sky_slime_crystal")),
                input,
                EMCMapperUtils.FULL_BIG_FRACTION_ARITHMETIC);

        input = new HashMap<>();
        input.put(NSSItem.createItem(ResourceLocation.parse("tconstruct:sky_slime_crystal")), 8);
        collector.addConversion(
                1,
                NSSItem.createItem(ResourceLocation.parse("tconstruct:ichor_slime_crystal")),
                input,
                EMCMapperUtils.FULL_BIG_FRACTION_ARITHMETIC);

        input = new HashMap<>();
        input.put(NSSItem.createItem(ResourceLocation.parse("tconstruct:ichor_slime_crystal")), 8);
        collector.addConversion(
                1,
                NSSItem.createItem(ResourceLocation.parse("tconstruct:ender_slime_crystal")),
                input,
                EMCMapperUtils.FULL_BIG_FRACTION_ARITHMETIC);

        // Five colours times five dirt kinds below gives 25 one-for-one grass conversions. Ids are
        // built as tconstruct:<type>_<dirt>_slime_grass, or tconstruct:<type>_vanilla_slime_grass
        // for plain dirt.
        String[] grassTypes = {"earth", "sky", "ichor", "ender", "blood"};
        for (String slimeType : grassTypes) {
            input = new HashMap<>();
            // Plain minecraft:dirt backs the vanilla grass variant of each colour.
            input.put(NSSItem.createItem(ResourceLocation.parse("minecraft:dirt")),1);
            collector.addConversion(
                    1,
                    NSSItem.createItem(ResourceLocation.parse("tconstruct:" + slimeType + "_vanilla_slime_grass")),
                    input,
                    EMCMapperUtils.FULL_BIG_FRACTION_ARITHMETIC);

            input = new HashMap<>();
            input.put(NSSItem.createItem(ResourceLocation.parse("tconstruct:earth_slime_dirt")),1);
            collector.addConversion(
                    1,
                    NSSItem.createItem(ResourceLocation.parse("tconstruct:" + slimeType + "_earth_slime_grass")),
                    input,
                    EMCMapperUtils.FULL_BIG_FRACTION_ARITHMETIC);

            input = new HashMap<>();
            input.put(NSSItem.createItem(ResourceLocation.parse("tconstruct:sky_slime_dirt")),1);
            collector.addConversion(
                    1,
                    NSSItem.createItem(ResourceLocation.parse("tconstruct:" + slimeType + "_sky_slime_grass")),
                    input,
                    EMCMapperUtils.FULL_BIG_FRACTION_ARITHMETIC);

            input = new HashMap<>();
            input.put(NSSItem.createItem(ResourceLocation.parse("tconstruct:ichor_slime_dirt")), 1);
            collector.addConversion(
                    1,
                    NSSItem.createItem(ResourceLocation.parse("tconstruct:" + slimeType + "_ichor_slime_grass")),
                    input,
                    EMCMapperUtils.FULL_BIG_FRACTION_ARITHMETIC);

            input = new HashMap<>();
            input.put(NSSItem.createItem(ResourceLocation.parse("tconstruct:ender_slime_dirt")), 1);
            collector.addConversion(
                    1,
                    NSSItem.createItem(ResourceLocation.parse("tconstruct:" + slimeType + "_ender_slime_grass")),
                    input,
                    EMCMapperUtils.FULL_BIG_FRACTION_ARITHMETIC);
        }

        input = new HashMap<>();
        input.put(NSSItem.createItem(ResourceLocation.parse("tconstruct:ichor_slime_crystal")), 1);
        // Fluid outputs are counted in fluid units: one ichor crystal gives 250, so 1000 units
        // cost four crystals.
        collector.addConversion(
                250,
                NSSFluid.createFluid(ResourceLocation.parse("tconstruct:ichor")),
                input,
                EMCMapperUtils.FULL_BIG_FRACTION_ARITHMETIC);

        input = new HashMap<>();
        input.put(NSSItem.createItem(ResourceLocation.parse("minecraft:blaze_rod")), 1);
        // Likewise, one blaze rod gives 100 units of blazing blood, so 1000 units cost ten rods.
        collector.addConversion(
                100,
                NSSFluid.createFluid(ResourceLocation.parse("tconstruct:blazing_blood")),
                input,
                EMCMapperUtils.FULL_BIG_FRACTION_ARITHMETIC);
    }
}
