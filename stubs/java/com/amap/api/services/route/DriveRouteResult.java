// Stand-in for Amap's DriveRouteResult; the stand-in RouteSearch plans ride routes only.
package com.amap.api.services.route;

public class DriveRouteResult {
}
