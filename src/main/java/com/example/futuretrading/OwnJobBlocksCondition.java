package com.example.futuretrading;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import net.minecraftforge.common.crafting.IConditionFactory;
import net.minecraftforge.common.crafting.JsonContext;

/**
 * Recipe condition that holds only while this mod's own job blocks are registered.
 */
public class OwnJobBlocksCondition implements IConditionFactory {

    @Override
    public BooleanSupplier parse(JsonContext context, JsonObject json) {
        // Evaluated lazily on each check, after registration has settled, rather than when the
        // recipe is parsed.
        return JobBlocks::ownBlocksEnabled;
    }
}
