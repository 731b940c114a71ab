// Stand-in for Amap's BusRouteResult; the stand-in RouteSearch plans ride routes only.
package com.amap.api.services.route;

public class BusRouteResult {
}
