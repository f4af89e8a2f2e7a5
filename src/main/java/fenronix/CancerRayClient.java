/*
 * Client-only entry point whose sole work is logging that it loaded; item registration happens in
 * CancerRay.
 */
package fenronix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CancerRayClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        CancerRay.LOGGER.info("Cancer Ray Mod Client Initializer loaded.");
    }
}
