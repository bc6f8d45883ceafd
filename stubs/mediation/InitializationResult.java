// Stand-in for the Google Mobile Ads SDK's InitializationStatus: the status of each adapter by name.
package mediation;

import java.util.Map;

public interface InitializationResult {

    Map<String, AdapterInfo> getAdapterStatusMap();
}
