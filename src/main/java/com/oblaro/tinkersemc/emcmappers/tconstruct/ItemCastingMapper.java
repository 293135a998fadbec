package com.oblaro.tinkersemc.emcmappers.tconstruct;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.oblaro.tinkersemc.utils.EMCMapperUtils;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import moze_intel.projecte.api.mapper.EMCMapper;
import moze_intel.projecte.api.mapper.IEMCMapper;
import moze_intel.projecte.api.mapper.collector.IMappingCollector;
import moze_intel.projecte.api.nss.NSSFluid;
import moze_intel.projecte.api.nss.NSSItem;
import moze_intel.projecte.api.nss.NormalizedSimpleStack;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.ReloadableServerResources;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.fluids.FluidStack;

import org.slf4j.Logger;

import slimeknights.mantle.recipe.helper.RecipeHelper;
import slimeknights.tconstruct.library.recipe.TinkerRecipeTypes;
import slimeknights.tconstruct.library.recipe.casting.ItemCastingRecipe;

/**
 * Maps casting basin and casting table recipes to conversions from one fluid, plus the cast item
 * when it is consumed, to the output item.
 */
@EMCMapper(requiredMods = "tconstruct")
public class ItemCastingMapper implements IEMCMapper<NormalizedSimpleStack, Long> {
    @Override
    public String getName() {
        return "tinkers' casting(item) mapper";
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

        final RecipeManager recipeManager = reloadableServerResources.m_206887_();
        // 基石和铸造桌子的配方
        final List<ItemCastingRecipe> recipesBasin = RecipeHelper.getRecipes(recipeManager, TinkerRecipeTypes.CASTING_BASIN.get(), ItemCastingRecipe.class);
        final List<ItemCastingRecipe> recipesTable = RecipeHelper.getRecipes(recipeManager, TinkerRecipeTypes.CASTING_TABLE.get(), ItemCastingRecipe.class);
        // Basin and table recipes get exactly the same treatment.
        final Stream<ItemCastingRecipe> recipes = Stream.concat(recipesBasin.stream(), recipesTable.stream());

        Logger logger = LogUtils.getLogger();

        recipes.forEach(recipe -> {
            final var out = recipe.getOutput();
            final int count = out.m_41613_();
            if (out.m_41619_()) return;
            final var outStack = NSSItem.createItem(out);

            // 处理输入金属
            // 此处是允许空铸模的
            final List<ItemStack> items = new ArrayList<>(recipe.getCastItems());
            final List<FluidStack> fluids = recipe.getFluids();
            // The null placeholder keeps one pass through the product when no cast items are
            // listed, so fluid-only recipes still produce conversions.
            if (items.isEmpty()) {
                items.add(null);
            }
            // Produces one input map per cast item and fluid pair: 2 casts and 3 fluids give 6
            // conversions. An empty fluid list gives none.
            Stream<Map<NormalizedSimpleStack, Integer>> inputs = items.stream().flatMap(
                    is -> fluids.stream().map(
                            fs -> {
                                Map<NormalizedSimpleStack, Integer> input = new HashMap<>();
                                input.put(NSSFluid.createFluid(fs), fs.getAmount());
                                // A cast that is not consumed adds no cost. The null placeholder
                                // is never put in the map.
                                if (is != null && recipe.isConsumed())
                                    input.put(NSSItem.createItem(is), is.m_41613_());
                                return input;
                            }
                    )
            );

            inputs.forEach(
                    input -> {
                        logger.atDebug().log("out:" + outStack + ", count:" + count + ", input:" + input);
                        // Every pair is an alternative way to make the same count of the output.
                        collector.addConversion(
                                count,
                                outStack,
                                input,
                                EMCMapperUtils.FULL_BIG_FRACTION_ARITHMETIC);
                    }
            );
        });
    }
}
