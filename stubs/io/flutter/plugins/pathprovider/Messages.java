// Stand-in for the path_provider plugin's pigeon Messages: the host API type.
package io.flutter.plugins.pathprovider;

public class Messages {
    public interface PathProviderApi {
    }
}
