/*
 * Hooks the end of each living entity's tick so CancerRayItem's shared timer map counts down,
 * kills the entity when its timer reaches zero, and drops entries for dead entities.
 */
package fenronix.mixin;

import fenronix.item.CancerRayItem;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    @Inject(method = "tick", at = @At("TAIL"))
    private void processCancerEffect(CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;
        // The timer map is shared, so only the server side drives it
        if (!entity.method_37908().field_9236) {
            CancerRayItem.processCancerEffect(entity);
            // Runs after the countdown, so an entity that died from other causes loses its entry
            // on that same tick.
            CancerRayItem.cleanupDeadEntities(entity);
        }
    }
}
