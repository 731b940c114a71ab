// Stand-in for Amap's WalkRouteResult; the stand-in RouteSearch plans ride routes only.
package com.amap.api.services.route;

public class WalkRouteResult {
}
