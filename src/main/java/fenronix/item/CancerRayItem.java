package fenronix.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class CancerRayItem extends class_1792 {

    // Constants for the effect
    private static final int CANCER_DURATION = 100; // 5 seconds before death
    /**
     * Ray length in blocks; the search box spans the eye to the ray end, grown by 1 on every side.
     */
    private static final float RANGE = 20.0F;

    // Map to track entities and their cancer timers
    private static final Map<UUID, Integer> cancerMap = new HashMap<>();

    public CancerRayItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_5998(hand);

        // The target search runs only on the server; the client and a server miss fall through to
        // the second sound.
        if (!world.field_9236) {
            // Get eye position and direction
            class_243 eyePos = user.method_33571();
            class_243 direction = user.method_5720();

            // Calculate ray end point
            class_243 endPos = eyePos.method_1019(direction.method_1021(RANGE));

            // Create bounding box for entity search
            class_238 box = new class_238(eyePos, endPos).method_1014(1.0);

            // Find entities in the path
            List<class_1309> entities = world.method_8390(
                    class_1309.class,
                    box,
                    entity -> entity != user && entity.method_5805()
            );

            // Pick the closest entity roughly in line of sight
            class_1309 target = null;
            // Starts at the maximum so the first aligned entity always becomes the target.
            double closestDistance = Double.MAX_VALUE;

            for (class_1309 entity : entities) {
                class_243 entityPos = entity.method_5829().method_1005();

                // Check if entity is roughly in line with our ray
                class_243 toEntity = entityPos.method_1020(eyePos);
                // With a unit look direction this is the cosine of the angle to the box center;
                // 0.8 is about 36.9 degrees. Example: 10 ahead and 6 aside gives 0.857, a hit.
                double dot = toEntity.method_1029().method_1026(direction);

                if (dot > 0.8) { // Within ~36 degrees of our look direction
                    double distance = eyePos.method_1022(entityPos);
                    if (distance < closestDistance) {
                        closestDistance = distance;
                        target = entity;
                    }
                }
            }

            if (target != null) {
                // Apply cancer effect to target
                applyCancer(target);

                // Play sound
                world.method_43128(
                        null,
                        user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_14905,
                        class_3419.field_15248,
                        0.8f, 0.6f
                );

                // Spawn particles
                if (world instanceof class_3218 serverWorld) {
                    class_243 particlePos = target.method_19538().method_1031(0, target.method_17682() / 2, 0);
                    serverWorld.method_65096(
                            class_2398.field_11251,
                            particlePos.field_1352, particlePos.field_1351, particlePos.field_1350,
                            10, 0.3, 0.3, 0.3, 0.1
                    );
                }

                // Returning here skips the miss sound below.
                return class_1269.field_5812;
            }
        }

        // Always play sound even if no target hit
        world.method_43128(
                null,
                user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14711,
                class_3419.field_15248,
                0.5f, 1.5f
        );

        return class_1269.field_5812;
    }

    private void applyCancer(class_1309 target) {
        // Start the cancer timer
        cancerMap.put(target.method_5667(), CANCER_DURATION);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true; // Make it glow
    }

    // Static method to tick cancer effects - called from mixin
    public static void processCancerEffect(class_1309 entity) {
        UUID entityId = entity.method_5667();

        if (cancerMap.containsKey(entityId)) {
            int cancerTime = cancerMap.get(entityId);

            if (cancerTime <= 0) {
                // Time's up - kill the entity
                if (!entity.method_37908().field_9236) {
                    // Health is set to zero and the entry removed in the same step, so the kill
                    // happens only once.
                    entity.method_6033(0);
                    cancerMap.remove(entityId);

                    // Death particles
                    if (entity.method_37908() instanceof class_3218 serverWorld) {
                        class_243 pos = entity.method_19538().method_1031(0, entity.method_17682() / 2, 0);
                        serverWorld.method_65096(
                                class_2398.field_11203,
                                pos.field_1352, pos.field_1351, pos.field_1350,
                                20, 0.5, 0.5, 0.5, 0.1
                        );
                    }
                }
            } else {
                // Continue the cancer effect
                cancerMap.put(entityId, cancerTime - 1);

                // Spawn cancer particles every 20 ticks
                if (cancerTime % 20 == 0 && entity.method_37908() instanceof class_3218 serverWorld) {
                    class_243 pos = entity.method_19538().method_1031(0, entity.method_17682() / 2, 0);
                    serverWorld.method_65096(
                            class_2398.field_11215,
                            pos.field_1352, pos.field_1351, pos.field_1350,
                            3, 0.2, 0.2, 0.2, 0.1
                    );
                }
            }
        }
    }

    // Drop tracking for entities that are no longer alive
    public static void cleanupDeadEntities(class_1309 entity) {
        // Drops the entry of an entity that died some other way before its timer ran out.
        if (!entity.method_5805()) {
            cancerMap.remove(entity.method_5667());
        }
    }
}
