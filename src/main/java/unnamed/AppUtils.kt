/*
 * Collects static helpers shared across the app. They cover 3x3 float matrix math for chromatic
 * adaptation of RGB color spaces, Bundle reads and writes, locale-to-region lookup over a fixed
 * country table, and database transaction runners. They also cover map bounds, bitmaps, Compose
 * slot writes and text style resolution. Matrices are column-major arrays of nine, so
 * adaptColorSpace runs through adaptMatrix, which chains transformVector3, invertMatrix3 and
 * multiplyMatrices3x3. Locale lookup runs from getCountryCode into regionCodesFor, with
 * regionCodes as the fallback. The only mutable shared state is the cached audioManager, which
 * getAudioManager reads and writes under the class lock.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextPaint
import android.view.View
import android.widget.EdgeEffect

import androidx.compose.ui.node.LayoutNode

import com.google.android.gms.maps.model.LatLngBounds
import com.galtevia.data.BoundingBox

import java.security.GeneralSecurityException
import java.util.AbstractList
import java.util.ArrayList
import java.util.Locale
import java.util.RandomAccess
import java.util.StringTokenizer

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt

/**
 * Abstract base for subclasses that supply five lifecycle hooks on top of StateController;
 * setVisible alone has a default body. All helpers sit in the companion, so callers never need an
 * instance to use them.
 */
abstract class AppUtils : StateController {
    companion object {
        /**
         * Used as the start index in measureTextBounds and as the source origin when cropping in
         * createScaledBitmap.
         */
        const val ZERO = 0

        /**
         * Seven ComposableBlock constants, B through H, are built once at class load. Each pairs
         * an integer key and false with a ComposableBody whose argument runs 1 through 7 in
         * declaration order. Nothing in this file reads them.
         */
        @JvmField
        val sampleCoderB = ComposableBlock(276715466, false, ComposableBody(1))
        @JvmField
        val sampleCoderC = ComposableBlock(70690995, false, ComposableBody(2))
        @JvmField
        val sampleCoderD = ComposableBlock(1650060815, false, ComposableBody(3))
        @JvmField
        val sampleCoderE = ComposableBlock(51795011, false, ComposableBody(4))
        @JvmField
        val sampleCoderF = ComposableBlock(202698680, false, ComposableBody(5))
        @JvmField
        val sampleCoderG = ComposableBlock(450311377, false, ComposableBody(6))
        @JvmField
        val sampleCoderH = ComposableBlock(601215046, false, ComposableBody(7))

        /**
         * Shared ConfigHolder built once with argument 5; it is not read by any helper in this
         * file.
         */
        @JvmField
        val defaultConfig = ConfigHolder(5)

        /**
         * Fallback returned by regionCodesFor when no countryRegions entry matches. Callers get
         * this same array instance, not a copy, so writing into a returned array changes the
         * fallback for every later caller.
         */
        @JvmField
        val regionCodes = arrayOf("10044N", "10028", "06225", "es40", "it19", "kr25", "us40")

        /**
         * Each entry holds an uppercase two-letter country code, a center as latitude then
         * longitude, a comma-separated list of ids, and 22. regionCodesFor scans this array from
         * the top and stops at the first code match, so a repeated code would leave the later
         * entry unreachable. The ids are returned in the order written here, and only the first
         * five of each list are ever used.
         */
        @JvmField
        val countryRegions = arrayOf(
            CountryEntry("AD", GeoPosition(42.5, 1.5), "ad2,ad1", 22),
            CountryEntry("AE", GeoPosition(24.0, 54.0), "ae1,ae45,ae3,ae2,ae29,ae10,ae40,ae5,ae26,ae15", 22),
            CountryEntry("AG", GeoPosition(17.05, -61.8), "ag1,ag5,ag7,ag6,ag2", 22),
            CountryEntry("AI", GeoPosition(18.2167, -63.05), "ai1,ai3,ai4,ai2", 22),
            CountryEntry("AL", GeoPosition(41.0, 20.0), "al11,al2,al3,al21,al32,al17,al28,al1,al24,al15", 22),
            CountryEntry("AM", GeoPosition(40.0, 45.0), "ru46,ru47", 22),
            CountryEntry("AO", GeoPosition(-12.5, 18.5), "ao1,ao5,ao17,ao10,ao3,ao4,ao7", 22),
            CountryEntry("AR", GeoPosition(-34.0, -64.0), "ar1,ar4,ar72,ar14,ar228,ar99,ar467,ar47,ar10,ar107", 22),
            CountryEntry("AT", GeoPosition(47.3333, 13.3333), "at24,at46,at6,at202,at1,at194,at26,at51,at540,at670", 22),
            CountryEntry("AU", GeoPosition(-25.0, 135.0), "au72,au71,au26,au27,au23,au46,au140,au144,au110,au28", 22),
            CountryEntry("AW", GeoPosition(12.5, -69.9667), "aa1,aa12,aa11,aa7,aa13,aa10,aa4,aa8", 22),
            CountryEntry("AX", GeoPosition(60.25, 20.0), "fi42,fi9,it1872,fi25,fi24,gb1844,fi41,fi124,fi23,fi26", 22),
            CountryEntry("AZ", GeoPosition(40.5, 47.5), "ru69,az1,az5,ru54", 22),
            CountryEntry("BA", GeoPosition(44.25, 17.8333), "ba1,ba19,ba20,hr66,ba14,ba8,ba2,ba4,ba5,ba7", 22),
            CountryEntry("BB", GeoPosition(13.1667, -59.5333), "bb17,bb1,ag3,bb13,bb6,bb2,bb10,bb14,bb4,bb18", 22),
            CountryEntry("BD", GeoPosition(24.0, 90.0), "bd1,bd5", 22),
            CountryEntry("BE", GeoPosition(50.8333, 4.0), "be3,be1,be10,be70,be11,be14,be55,be8,be17,be12", 22),
            CountryEntry("BG", GeoPosition(43.0, 25.0), "bg1,bg61,bg26,bg14,bg3,bg11,bg8,bg6,bg27,bg10", 22),
            CountryEntry("BH", GeoPosition(26.0, 50.5), "bh1,bh2,qa16,bh5,bh3", 22),
            CountryEntry("BI", GeoPosition(-3.5, 30.0), "bi1", 22),
            CountryEntry("BJ", GeoPosition(9.5, 2.25), "bj1", 22),
            CountryEntry("BL", GeoPosition(17.9, -62.8333), "gp3,gp17", 22),
            CountryEntry("BM", GeoPosition(32.3333, -64.75), "bm1,bm9,bm2,bm3,bm6,us6645,bm5,us6646", 22),
            CountryEntry("BN", GeoPosition(4.5, 114.6667), "bn1", 22),
            CountryEntry("BO", GeoPosition(-17.0, -65.0), "bo7,bo1,cl38,bo4,bo2,bo6", 22),
            CountryEntry("BR", GeoPosition(-10.0, -55.0), "br24,br39,br48,br1148,br5,br8,br17,br15,br14,br204", 22),
            CountryEntry("BS", GeoPosition(24.0, -76.0), "bs1,bs75,bs59,bs7,bs11,bs22,bs3,bs79,bs82,bs9", 22),
            CountryEntry("BY", GeoPosition(53.0, 28.0), "by29,by27,by28,by52,by59,by32,by33,by37,by38", 22),
            CountryEntry("BZ", GeoPosition(17.25, -88.75), "bz2,bz3,gt6,bz1,bz5,bz6", 22),
            CountryEntry("CA", GeoPosition(60.0, -96.0), "ca306,ca2,ca305,ca28,ca25,ca270,ca121,ca319,ca327,ca62", 22),
            CountryEntry("CD", GeoPosition(0.0, 25.0), "cd1,cd364", 22),
            CountryEntry("CG", GeoPosition(-1.0, 15.0), "cg1", 22),
            CountryEntry("CH", GeoPosition(47.0002, 8.0143), "ch1,ch22,ch804,ch3,ch40,ch980,ch1289,ch799,ch756,ch19", 22),
            CountryEntry("CI", GeoPosition(8.0, -5.0), "ci5,ci4", 22),
            CountryEntry("CK", GeoPosition(-21.2484, -159.7852), "ck4,pf24,ck1,ck2,ck6", 22),
            CountryEntry("CL", GeoPosition(-30.0, -71.0), "cl145,cl7,cl1,cl2,cl9,cl89,cl84,cl180,cl92,cl162", 22),
            CountryEntry("CM", GeoPosition(6.0, 12.0), "cm1", 22),
            CountryEntry("CN", GeoPosition(35.0, 105.0), "cn111,cn91,cn15,hk1,cn62,cn12,cn21,cn1,cn13,cn54", 22),
            CountryEntry("CO", GeoPosition(4.0, -72.0), "co4,co6,co21,co3,co66,co42,co39,co34,co38,co63", 22),
            CountryEntry("CR", GeoPosition(10.0, -84.0), "cr4,cr3,cr9,cr1,cr2,ni12,cr37,cr7,cr10,cr23", 22),
            CountryEntry("CU", GeoPosition(22.0, -79.5), "cu2,cu10,cu21,cu34,cu7,cu51,cu6,cu8,cu45,cu29", 22),
            CountryEntry("CV", GeoPosition(16.0, -24.0), "cv1,cv27,cv4,cv3,cv11,cv13,cv5,cv10,cv2,cv23", 22),
            CountryEntry("CW", GeoPosition(12.1667, -69.0), "an2,an19,an11,an20,an12,an29,an23", 22),
            CountryEntry("CY", GeoPosition(35.0, 33.0), "cy1,cy2,cy38,cy64,cy3,cy52,x52,cy36,cy46,cy18", 22),
            CountryEntry("CZ", GeoPosition(49.75, 15.0), "cz84,cz14,cz15,cz70,cz110,cz17,cz6,cz4,cz96,sk21", 22),
            CountryEntry("DE", GeoPosition(51.5, 10.5), "10044N,10982,10091,de42,10169,de8,10152,de51,10028,10055", 22),
            CountryEntry("DJ", GeoPosition(11.5, 42.5), "dj1", 22),
            CountryEntry("DK", GeoPosition(56.0, 10.0), "06058,k6809,06096,k3100,de462,06119,05100,dk246,de614,dk196", 22),
            CountryEntry("DM", GeoPosition(15.5, -61.3333), "dm1,dm2,dm3,dm4", 22),
            CountryEntry("DO", GeoPosition(19.0, -70.6667), "do4,do5,do1,do12,do45,do32,do3,do33,do11,do19", 22),
            CountryEntry("DZ", GeoPosition(28.0, 3.0), "dz13,dz2,dz21,dz5,dz24,dz12,dz10,dz7,dz6,dz17", 22),
            CountryEntry("EC", GeoPosition(-2.0, -77.5), "co72,ec53,ec24,ec33,ec6,ec1,ec22,ec36,ec27,ec34", 22),
            CountryEntry("EE", GeoPosition(59.0, 26.0), "ee13,ee3,ee25,ee4,ee2,ee10,ee5,ee16,ee37,ee1", 22),
            CountryEntry("EG", GeoPosition(27.0, 30.0), "eg2,eg18,eg25,eg47,eg13,eg3,eg84,eg6,eg8,eg12", 22),
            CountryEntry("ER", GeoPosition(15.0, 39.0), "er1", 22),
            CountryEntry("ES", GeoPosition(40.0, -4.0), "es13,es46,es19,es40,es47,es14,es44,es16,es866,es3", 22),
            CountryEntry("ET", GeoPosition(8.0, 38.0), "dj19,dj8", 22),
            CountryEntry("FI", GeoPosition(64.0, 26.0), "fi18,fi92,fi35,fi4,fi12,fi84,fi39,fi10,fi140,fi21", 22),
            CountryEntry("FJ", GeoPosition(-18.0, 178.0), "fj14,fj4,fj13,fj19,fj31,fj6,fj16,fj18,fj2,fj21", 22),
            CountryEntry("FK", GeoPosition(-51.75, -59.1667), "fk1", 22),
            CountryEntry("FM", GeoPosition(6.9742, 158.1957), "fm4,fm1,fm15", 22),
            CountryEntry("FO", GeoPosition(62.0, -7.0), "dk276,dk277,dk17", 22),
            CountryEntry("FR", GeoPosition(46.0, 2.0), "fr35,fr10,fr1221,fr11,fr23,fr1945,fr53,fr14,fr1813,fr2194", 22),
            CountryEntry("GA", GeoPosition(-1.0, 11.75), "ga2,ga1,ga5", 22),
            CountryEntry("GB", GeoPosition(52.715, -1.4072), "gb56,by3,gb20,es22,gb16,gb129,gb83,gb93,by13,gb31", 22),
            CountryEntry("GD", GeoPosition(12.1167, -61.6667), "gd1,gd2,gd3", 22),
            CountryEntry("GE", GeoPosition(42.0, 43.4999), "ge5,ge1,ru35,ge4,ru325,ru328", 22),
            CountryEntry("GF", GeoPosition(4.0, -53.0), "gf2,gf1,br961,gf3,br228,br960,br962", 22),
            CountryEntry("GH", GeoPosition(8.0, -2.0), "gh1,gh2,gh6", 22),
            CountryEntry("GL", GeoPosition(72.0, -40.0), "is5", 22),
            CountryEntry("GM", GeoPosition(13.5, -15.5), "gm1", 22),
            CountryEntry("GN", GeoPosition(11.0, -10.0), "gn1", 22),
            CountryEntry("GP", GeoPosition(16.25, -61.5833), "gp1,gp16,gp4,gp9,gp5,gp10,gp12,gp8,gp2,gp11", 22),
            CountryEntry("GQ", GeoPosition(2.0, 10.0), "gq1,gq2", 22),
            CountryEntry("GR", GeoPosition(39.0, 22.0), "gr32,gr626,gr30,gr16,gr12,gr7,gr607,gr108,gr35,gr11", 22),
            CountryEntry("GT", GeoPosition(15.5, -90.25), "gt24,gt20,gt14,gt25", 22),
            CountryEntry("GU", GeoPosition(13.4444, 144.7367), "gu2,gu6,gu3", 22),
            CountryEntry("GW", GeoPosition(12.0, -15.0), "gw1", 22),
            CountryEntry("GY", GeoPosition(5.0, -59.0), "gy1,gy3,gy2", 22),
            CountryEntry("HN", GeoPosition(15.0, -86.5), "hn1,hn6,hn7,hn16,hn2,hn3,hn12,hn13,hn14,hn9", 22),
            CountryEntry("HR", GeoPosition(45.1667, 15.5), "hr9,hr11,hr22,hr110,hr38,hr34,hr71,hr20,hr26,hr85", 22),
            CountryEntry("HT", GeoPosition(19.0, -72.4167), "ht1", 22),
            CountryEntry("HU", GeoPosition(47.0, 20.0), "hu69,hu10,hu107,hu13,hu8,hu43,hu1,hu94,hu99,hu14", 22),
            CountryEntry("ID", GeoPosition(-5.0, 120.0), "id1,id21,id149,id12,id14,id86,id59,id22,id132,id61", 22),
            CountryEntry("IE", GeoPosition(53.0, -8.0), "ie1,ie139,ie2,ie14,ie282,ie38,ie312,ie305,ie23,ie85", 22),
            CountryEntry("IL", GeoPosition(31.5, 34.75), "il1,il3,il68,il4,il22,il122,il120,il18,il5,il109", 22),
            CountryEntry("IN", GeoPosition(20.0, 77.0), "in5,in176,in116,in32,in1,in30,in68,in43,in144,in33", 22),
            CountryEntry("IR", GeoPosition(32.0, 53.0), "ir1,ir6,ir11,ir16,ir17,ir2,ir14,ir15,ir8,ir13", 22),
            CountryEntry("IS", GeoPosition(65.0, -18.0), "is13,is1,is15,is14,is31,is35,is37,is9,is2,is33", 22),
            CountryEntry("IT", GeoPosition(42.8333, 12.8333), "it1186,it37,it31,it53,it33,it48,it565,it688,it73,it32", 22),
            CountryEntry("JM", GeoPosition(18.25, -77.5), "jm7,jm15,jm2", 22),
            CountryEntry("JO", GeoPosition(31.0, 36.0), "jo1,il69,jo7", 22),
            CountryEntry("JP", GeoPosition(35.6854, 139.7531), "jp2,jp121,jp6,jp123,jp186,jp145,jp3,jp20,jp17,jp117", 22),
            CountryEntry("KE", GeoPosition(1.0, 38.0), "ke5,ke9,ke1,ke3,ke37,ke38,ke2,ke17,ke22", 22),
            CountryEntry("KG", GeoPosition(41.5, 75.0), "kg1,kg3", 22),
            CountryEntry("KH", GeoPosition(13.0, 105.0), "kh1,kh2", 22),
            CountryEntry("KI", GeoPosition(1.3808, 173.1388), "ki1,ki3", 22),
            CountryEntry("KM", GeoPosition(-12.1667, 44.25), "km1", 22),
            CountryEntry("KN", GeoPosition(17.3333, -62.75), "kn2,kn3", 22),
            CountryEntry("KR", GeoPosition(37.0, 127.5), "kr25,kr171,kr84,kr12,kr140,kr57,kr127,kr170,kr99,kr20", 22),
            CountryEntry("KW", GeoPosition(29.5, 47.75), "kw1,kw51,kw37,kw34,kw61,kw70,kw42,kw53,kw58,kw45", 22),
            CountryEntry("KY", GeoPosition(19.5, -80.6667), "ky1,ky3,ky2,ky7,ky6,ky10,ky4", 22),
            CountryEntry("KZ", GeoPosition(48.0, 68.0), "kz20,kz13,kz11", 22),
            CountryEntry("LB", GeoPosition(33.8333, 35.8333), "lb1,lb2,lb13,lb24,lb3,lb12,lb21,lb23,lb17,lb14", 22),
            CountryEntry("LC", GeoPosition(13.8833, -60.9667), "lc2,mq20,lc1,lc5", 22),
            CountryEntry("LI", GeoPosition(47.1667, 9.5333), "ch12", 22),
            CountryEntry("LK", GeoPosition(7.0, 81.0), "lk18,lk4,lk3,lk2,lk19,lk9,lk10,lk13,lk7,lk12", 22),
            CountryEntry("LR", GeoPosition(6.5, -9.5), "lr1", 22),
            CountryEntry("LS", GeoPosition(-29.5, 28.25), "za114,za359,za169,za176", 22),
            CountryEntry("LT", GeoPosition(56.0, 24.0), "li7,li2,li9,li8,li28,pl31,li18,li27,li1,li11", 22),
            CountryEntry("LU", GeoPosition(49.75, 6.1667), "lu1,lu10,lu4,lu11,lu12,lu5,lu8", 22),
            CountryEntry("LV", GeoPosition(57.0, 25.0), "le1,lv3,lv2,le5,lv26,lv25,le3,lv9,lv1,lv14", 22),
            CountryEntry("LY", GeoPosition(25.0, 17.0), "ly6,ly7,ly3,ly1,ly10,ly4,ly2,ly9", 22),
            CountryEntry("MA", GeoPosition(32.0, -5.0), "ma9,ma16,ma5,ma4,ma79,ma14,ma6,ma15,ma17,ma11", 22),
            CountryEntry("MD", GeoPosition(47.0, 29.0), "md2,md3", 22),
            CountryEntry("ME", GeoPosition(42.5, 19.3), "me7,yu1,yu21,yu22,me1,me3,me10,me23,me5,me2", 22),
            CountryEntry("MF", GeoPosition(18.0667, -63.0667), "an14,mf1,an27,an13", 22),
            CountryEntry("MG", GeoPosition(-20.0, 47.0), "mg5,mg4,mg2,mg1,mg14,mg18,mg25,mg13,mg3,mg7", 22),
            CountryEntry("MH", GeoPosition(7.0718, 171.3113), "mh2", 22),
            CountryEntry("MK", GeoPosition(41.8333, 22.0), "al7,mk18,mk2,mk5,al9,mk17", 22),
            CountryEntry("MM", GeoPosition(22.0, 98.0), "mm7,mm2,mm3,mm4,mm5", 22),
            CountryEntry("MN", GeoPosition(46.0, 105.0), "mn1", 22),
            CountryEntry("MP", GeoPosition(15.214, 145.756), "mp1,mp3", 22),
            CountryEntry("MQ", GeoPosition(14.6667, -61.0), "mq1,mq5,mq19,mq17,mq7,mq18,mq4,mq11,mq15,mq12", 22),
            CountryEntry("MR", GeoPosition(20.0, -12.0), "mr1,mr2", 22),
            CountryEntry("MS", GeoPosition(16.75, -62.2), "ms1", 22),
            CountryEntry("MT", GeoPosition(35.9167, 14.4333), "mt1,mt15,mt9,mt26,mt2,mt20,mt25,mt18,mt28,mt29", 22),
            CountryEntry("MU", GeoPosition(-20.3, 57.5833), "mu5,mu1,mu36,mu3,mu18,mu35,mu10,mu2,mu33,mu16", 22),
            CountryEntry("MV", GeoPosition(3.2, 73.0), "mv5,mv1,mv16,mv7,mv15,mv19,mv10,mv9,mv11,mv18", 22),
            CountryEntry("MX", GeoPosition(23.0, -102.0), "mx161,mx10,mx20,mx29,mx82,mx266,mx244,mx248,mx25,mx208", 22),
            CountryEntry("MY", GeoPosition(2.5, 112.5), "my14,my13,my1,my2,sg9,my15,my9,my18,my35,sg23", 22),
            CountryEntry("MZ", GeoPosition(-18.25, 35.0), "za104,mz2,mz1,mz8,mz32,mz5,mz10,mz34,mz3,mz25", 22),
            CountryEntry("NA", GeoPosition(-22.0, 17.0), "na1,na26,na5,na18,na6,na3,na11,na22,na12,na2", 22),
            CountryEntry("NC", GeoPosition(-21.5, 165.5), "nc3,nc6,nc11,nc34,nc5,nc10,nc29,nc32,nc13,nc16", 22),
            CountryEntry("NG", GeoPosition(10.0, 8.0), "ng1,ng2,ng4,ao6,ng5", 22),
            CountryEntry("NI", GeoPosition(13.0, -85.0), "ni14,ni13,ni16,ni10,ni15,cr8,ni1,ni22", 22),
            CountryEntry("NL", GeoPosition(52.5, 5.75), "06225,nl79,06330,nl5,06267,06310,nl14,nl208,nl470,nl127", 22),
            CountryEntry("NO", GeoPosition(62.0, 10.0), "no525,no9,no37,no105,no13,no18,no616,no552,no341,no614", 22),
            CountryEntry("NP", GeoPosition(28.0, 84.0), "np1,in25,np2", 22),
            CountryEntry("NR", GeoPosition(-0.5508, 166.9251), "nr3", 22),
            CountryEntry("NU", GeoPosition(-19.0333, -169.8667), "nu1", 22),
            CountryEntry("NZ", GeoPosition(-42.0, 174.0), "nz2,nz6,nz1,nz436,nz100,nz67,nz188,nz3,nz96,nz90", 22),
            CountryEntry("OM", GeoPosition(21.0, 57.0), "om1,om18,om13,om4,om5,om14,om2,om8,om16,om26", 22),
            CountryEntry("PA", GeoPosition(9.0, -80.0), "pa12,pa14,pa20,pa1,pa19,pa40", 22),
            CountryEntry("PE", GeoPosition(-10.0, -76.0), "pe4,pe1,pe20,pe68,pe10,pe19,pe2,pe8,pe27,pe22", 22),
            CountryEntry("PF", GeoPosition(-15.0, -140.0), "pf5,pf1,pf8,pf17,pf3,pf19,pf30,pf7,pf21,pf25", 22),
            CountryEntry("PG", GeoPosition(-6.0, 147.0), "pg3,pg1,pg13,pg2,pg9", 22),
            CountryEntry("PH", GeoPosition(13.0, 122.0), "ph1,ph33,ph68,ph34,ph78,ph18,ph7,ph4,ph57,ph63", 22),
            CountryEntry("PK", GeoPosition(30.0, 70.0), "pk90,pk17,pk16,pk1,pk19,pk7,pk21,pk15,pk23", 22),
            CountryEntry("PL", GeoPosition(52.0, 20.0), "pl16,pl9,pl15,pl1,pl4,pl14,pl181,pl2,pl11,pl34", 22),
            CountryEntry("PM", GeoPosition(46.8333, -56.3333), "pm1,pm2", 22),
            CountryEntry("PN", GeoPosition(-25.0667, -130.1), "pn1", 22),
            CountryEntry("PR", GeoPosition(18.2483, -66.4999), "pr7,pr36,pr6,pr2,pr5,pr31,pr45,pr1,pr48,pr52", 22),
            CountryEntry("PS", GeoPosition(31.9216, 35.2033), "il72", 22),
            CountryEntry("PT", GeoPosition(39.5, -8.0), "pt2,pt10,pt23,pt1,pt193,pt443,es139,pt150,pt5,pt12", 22),
            CountryEntry("PW", GeoPosition(7.503, 134.621), "pw1", 22),
            CountryEntry("PY", GeoPosition(-22.9933, -57.9964), "py1", 22),
            CountryEntry("QA", GeoPosition(25.5, 51.25), "qa1,qa27,qa9,qa7,qa29,qa28,qa4,qa3,qa6,qa2", 22),
            CountryEntry("RE", GeoPosition(-21.1, 55.6), "re21,re3,re31,re10,re2,re1,re12,re34,re26,re6", 22),
            CountryEntry("RO", GeoPosition(46.0, 25.0), "ro1,ro35,ro3,ro144,ro104,ro4,ro81,ro5,ro31,ro36", 22),
            CountryEntry("RS", GeoPosition(44.8189, 20.46), "rs3,yu20,rs2,rs30,rs29,rs6,yu3,rs17,rs19,rs24", 22),
            CountryEntry("RU", GeoPosition(60.0, 100.0), "ru86,ru4,ru254,ru146,ru16,ru10,ru2,ru13,ru255,ru9", 22),
            CountryEntry("SA", GeoPosition(25.0, 45.0), "sa13,sa3,kw33,kw2,sa19,sa2,sa14,sa1,sa23,sa5", 22),
            CountryEntry("SB", GeoPosition(-8.0, 159.0), "za577", 22),
            CountryEntry("SC", GeoPosition(-4.5833, 55.6667), "sc1,sc4,sc3,sc2", 22),
            CountryEntry("SD", GeoPosition(15.0, 30.0), "sd1,sd2,cv25", 22),
            CountryEntry("SE", GeoPosition(62.0, 15.0), "se27,se15,se35,se396,se47,se56,se386,se36,se686,se73", 22),
            CountryEntry("SG", GeoPosition(1.3667, 103.8), "sg1,sg3,sg12,sg16,sg7,sg19,sg22,sg13,sg27,sg2", 22),
            CountryEntry("SH", GeoPosition(-15.95, -5.7), "sh1", 22),
            CountryEntry("SI", GeoPosition(46.25, 15.1667), "sl1,sl8,sl46,sl3,sl4,sl41,us2180,sl10,sl17,sl11", 22),
            CountryEntry("SK", GeoPosition(48.6667, 19.5), "sk49,pl74,sk18,sk1,sk2,sk48,sk32,pl70,sk27,sk6", 22),
            CountryEntry("SL", GeoPosition(8.5, -11.5), "sl34", 22),
            CountryEntry("SN", GeoPosition(14.0, -14.0), "sn1,sn2,sn9,sn6", 22),
            CountryEntry("SO", GeoPosition(6.0, 48.0), "so1", 22),
            CountryEntry("SR", GeoPosition(4.0, -56.0), "sr1,sr2", 22),
            CountryEntry("ST", GeoPosition(1.0, 7.0), "st1", 22),
            CountryEntry("SV", GeoPosition(13.8333, -88.9167), "sv1,sv5", 22),
            CountryEntry("SX", GeoPosition(18.0417, -63.0667), "an3,an22,an26,an36,an31", 22),
            CountryEntry("SY", GeoPosition(35.0, 38.0), "sy6,il14,sy1,il15,sy2,sy5,sy4,sy8,sy9", 22),
            CountryEntry("SZ", GeoPosition(-26.5, 31.5), "za446", 22),
            CountryEntry("TC", GeoPosition(21.7333, -71.5833), "tc1,tc5,tc7,tc11,tc4,tc8,tc6,tc3,tc9", 22),
            CountryEntry("TF", GeoPosition(-43.0, 67.0), "tf1", 22),
            CountryEntry("TG", GeoPosition(8.6667, 1.0833), "tg1", 22),
            CountryEntry("TH", GeoPosition(15.0, 100.0), "th5,th1,th15,th94,th43,th2,th52,th63,th3,th81", 22),
            CountryEntry("TJ", GeoPosition(39.0, 71.0), "tj1", 22),
            CountryEntry("TM", GeoPosition(40.0, 60.0), "tm5,tm2", 22),
            CountryEntry("TN", GeoPosition(34.0, 9.0), "dt1,dt5,dt3,dt4,dt2,dt10,dt6,dt31,dt17,dt13", 22),
            CountryEntry("TO", GeoPosition(-20.0, -175.0), "to2,to1", 22),
            CountryEntry("TR", GeoPosition(39.059, 34.9116), "tr6,tr4,tr8,tr3,tr10,tr111,tr290,tr845,tr27,tr17", 22),
            CountryEntry("TT", GeoPosition(11.0, -61.0), "tt1,tt2,tt8,tt3,tt5,tt9", 22),
            CountryEntry("TV", GeoPosition(-8.5172, 179.1448), "tv2", 22),
            CountryEntry("TW", GeoPosition(24.0, 121.0), "tw14,tw23,tw3,tw1,tw61,tw63,tw12,tw15,tw2,tw26", 22),
            CountryEntry("TZ", GeoPosition(-6.0, 35.0), "tz1,tz7,tz3,tz15,tz8,tz6,tz14,tz2,tz5,tz13", 22),
            CountryEntry("UA", GeoPosition(49.0, 32.0), "ua1,ua116,ua21,ua109,ua127,ua4,ua96,ua50,ua10,ua108", 22),
            CountryEntry("UG", GeoPosition(2.0, 33.0), "ug5,ug1", 22),
            CountryEntry("UM", GeoPosition(19.31, 166.6), "us6665", 22),
            CountryEntry("US", GeoPosition(39.76, -98.5), "us5,us518,us11,us1987,us15,us12,us517,us1858,us140,us25", 22),
            CountryEntry("UY", GeoPosition(-33.0, -56.0), "uy1,uy27,uy23,uy5,uy10,uy2,uy4,uy14,uy33,uy31", 22),
            CountryEntry("UZ", GeoPosition(41.6667, 63.8333), "uz1", 22),
            CountryEntry("VC", GeoPosition(13.0833, -61.2), "vc7,vc1,vc10,vc5,vc2,vc6,vc4,vc8,vc3,vc9", 22),
            CountryEntry("VE", GeoPosition(8.0, -66.0), "ve5,ve1,ve32,ve45,ve14,ve15,ve25,ve81,ve2,ve35", 22),
            CountryEntry("VG", GeoPosition(18.5, -64.5), "vg1,vg9,vg4,vg10,vg16,vg7,vg11,vg2,vg5", 22),
            CountryEntry("VI", GeoPosition(18.3483, -64.9835), "vg17,vi8,vi6,vi3,vi2,vi9,vi1,vi15,vi13,vi7", 22),
            CountryEntry("VN", GeoPosition(16.1667, 107.8333), "vn9,vn27,vn1,vn2,vn16,vn10,vn21,vn49,vn14,vn32", 22),
            CountryEntry("VU", GeoPosition(-16.0, 167.0), "vu1,vu4,vu5,vu3", 22),
            CountryEntry("WF", GeoPosition(-13.3, -13.3), "wf1", 22),
            CountryEntry("WS", GeoPosition(-13.8031, -172.1783), "ws1,ws3,ws2", 22),
            CountryEntry("XK", GeoPosition(42.5833, 21.0), "rs10", 22),
            CountryEntry("YE", GeoPosition(15.5, 47.5), "ye1,ye2,ye7", 22),
            CountryEntry("YT", GeoPosition(-12.8333, 45.1667), "yt1,yt2", 22),
            CountryEntry("ZA", GeoPosition(-30.0, 26.0), "za12,za36,za15,za27,za3,za65,za4,za24,za1,za33", 22),
            CountryEntry("ZW", GeoPosition(-19.0, 29.0), "zw1,zw6", 22),
        )

        /**
         * Shared instances created once at class load and handed out as they are; none is
         * reallocated per call.
         */
        @JvmField
        val emptyPool = ObjectPool(13)
        @JvmField
        val emptyRegistry = Registry(3)
        /**
         * A zero-length array has no elements to write, so one instance can be returned wherever
         * an empty byte array is needed.
         */
        @JvmField
        val emptyBytes = ByteArray(0)

        /**
         * Cache written by getAudioManager on the direct path. On the background path,
         * getAudioManager expects it to be set once condition.block() returns. Every read and
         * write in getAudioManager happens under the AppUtils class lock.
         */
        @JvmField
        var audioManager: AudioManager? = null

        /**
         * Returns a new array holding a·b, with both treated as column-major 3x3 matrices, so row
         * r, column c is at index c*3+r. If either input has fewer than nine elements, the
         * all-zero result is returned rather than throwing. Example: with a the identity
         * {1,0,0,0,1,0,0,0,1}, result[k] equals b[k] for every k.
         */
        @JvmStatic
        fun multiplyMatrices3x3(a: FloatArray, b: FloatArray): FloatArray {
            val result = FloatArray(9)
            if (a.size < 9 || b.size < 9) return result

            // Each group of three fills one result column: the rows of a, read at indices r, r+3
            // and r+6, are dotted with b's matching column.
            result[0] = a[0] * b[0] + a[3] * b[1] + a[6] * b[2]
            result[1] = a[1] * b[0] + a[4] * b[1] + a[7] * b[2]
            result[2] = a[2] * b[0] + a[5] * b[1] + a[8] * b[2]

            result[3] = a[0] * b[3] + a[3] * b[4] + a[6] * b[5]
            result[4] = a[1] * b[3] + a[4] * b[4] + a[7] * b[5]
            result[5] = a[2] * b[3] + a[5] * b[4] + a[8] * b[5]

            result[6] = a[0] * b[6] + a[3] * b[7] + a[6] * b[8]
            result[7] = a[1] * b[6] + a[4] * b[7] + a[7] * b[8]
            result[8] = a[2] * b[6] + a[5] * b[7] + a[8] * b[8]
            return result
        }

        /**
         * Multiplies v by column-major m in place and returns that same array, not a copy. Inputs
         * that are too short come back untouched. Example: m = {2,0,0,0,3,0,0,0,4}, which is
         * diag(2,3,4), turns v = {1,1,1} into {2,3,4}.
         */
        @JvmStatic
        fun transformVector3(m: FloatArray, v: FloatArray): FloatArray {
            if (m.size < 9 || v.size < 3) return v
            // x, y and z are saved first because v[0] and v[1] are overwritten before the later
            // rows read the original components.
            val x = v[0]; val y = v[1]; val z = v[2]
            v[0] = m[0] * x + m[3] * y + m[6] * z
            v[1] = m[1] * x + m[4] * y + m[7] * z
            v[2] = m[2] * x + m[5] * y + m[8] * z
            return v
        }

        /**
         * Reads a list of Bundles under key. API 34 and above use the typed accessor with Bundle
         * as the element class; older systems use the untyped getParcelableArrayList. A missing
         * key or null list goes to BundleErrors.missingKey, and a NullPointerException follows if
         * that call returns, so callers never receive null.
         */
        @JvmStatic
        fun getParcelableList(key: String, bundle: Bundle): ArrayList<Bundle> {
            val clazz = Bundle::class.java
            val list: ArrayList<Bundle>? = if (Build.VERSION.SDK_INT >= 34) {
                BundleApi34.getParcelableArrayList(
                    bundle,
                    key,
                    clazz
                )
            } else {
                bundle.getParcelableArrayList(key)
            }
            if (list == null) {
                BundleErrors.missingKey(key)
                throw NullPointerException()
            } else return list
        }

        /**
         * True only when the key is present and mapped to null. An absent key gives false, which
         * is what sets this apart from a plain null check on bundle.get.
         */
        @JvmStatic
        fun isNullValue(key: String, bundle: Bundle): Boolean {
            return bundle.containsKey(key) && bundle.get(key) == null
        }

        /**
         * Returns the serializer unchanged when its descriptor reports nullable; otherwise it
         * returns a new NullableValueSerializer wrapping it.
         */
        @JvmStatic
        fun ensureImmutable(serializer: ValueSerializer): ValueSerializer { return if (serializer.getDescriptor().isNullable()) serializer else NullableValueSerializer(serializer) }

        /**
         * Identical references match at once. Otherwise both the x and the y coordinates must
         * differ by less than 0.001. Example: (0.3127, 0.3290) against (0.3130, 0.3291) differs by
         * 0.0003 and 0.0001, so they count as the same white point.
         */
        @JvmStatic
        fun isSameWhitePoint(a: WhitePointSpec, b: WhitePointSpec): Boolean {
            return if (a === b) true else Math.abs(a.x - b.x) < 0.001f && Math.abs(a.y - b.y) < 0.001f
        }

        /**
         * Blocking entry point that runs block on a database connection. It first asserts it is
         * off the main thread. In compatibility mode it then refuses the call, reporting through
         * Errors.illegalState and returning null, in one case: no transaction is open but
         * suspendingTransactionId holds a value. Otherwise the current thread blocks on
         * BlockingConnectionCall, which receives the inTransaction and useReader flags, and its
         * result is returned.
         */
        @JvmStatic
        fun runInTransaction(
            db: Database,
            inTransaction: Boolean,
            useReader: Boolean,
            block: ConnectionBlock
        ): Any? {
            db.assertNotMainThread()
            // All three conditions must hold to refuse: compatibility mode, no open transaction,
            // and a stored suspending transaction id. If any one is false, the call proceeds to
            // runBlocking.
            if (db.inCompatibilityMode() && !db.inTransaction() && db.suspendingTransactionId.get() != null) {
                Errors.illegalState("Cannot access database on a different coroutine context inherited from a suspending transaction.")
                return null
            }
            return KotlinHelpers.runBlocking(BlockingConnectionCall(null, block, db, inTransaction, useReader))
        }

        /**
         * Suspending counterpart of runInTransaction. In compatibility mode, when the database is
         * open and already inside a transaction, the block goes straight to useConnection through
         * CompatConnectionCall with no context switch. Every other case switches to the context
         * from getCoroutineScope with withContext and runs ContextConnectionCall there.
         */
        @JvmStatic
        suspend fun runInTransactionSuspend(
            db: Database,
            inTransaction: Boolean,
            block: SuspendConnectionBlock
        ): Any? {
            if (db.inCompatibilityMode() && db.isOpen() && db.inTransaction()) {
                return db.useConnection(inTransaction, CompatConnectionCall(null, block, db, inTransaction))
            }
            val dispatcher = getCoroutineScope(db)
            // getCoroutineScope yields null only in compatibility mode when the caller already
            // carries a TransactionContextElement, after TransactionErrors.contextMismatch; if
            // that call returns, the !! here throws NullPointerException.
            return CoroutineBuilders.withContext(dispatcher!!, ContextConnectionCall(null, block, db, inTransaction))
        }

        /**
         * Both successful branches return the database scope's own coroutine context. The
         * compatibility-mode branch adds one check: the calling coroutine's context must lack a
         * TransactionContextElement, and if one is present it reports through
         * TransactionErrors.contextMismatch and returns null.
         */
        @JvmStatic
        suspend fun getCoroutineScope(db: Database): CoroutineContext? {
            if (db.inCompatibilityMode()) {
                if (coroutineContext[TransactionContextElement.KEY] == null) {
                    return db.coroutineScope.coroutineContext
                }
                TransactionErrors.contextMismatch()
                return null
            }
            return db.coroutineScope.coroutineContext
        }

        /**
         * Builds source⁻¹·diag(scale)·source, where scale is the per-channel ratio of the
         * destination white's response to the source white's response under source. Equal whites
         * give scale {1,1,1} and a result of source⁻¹·source, about the identity. The result maps
         * colors relative to sourceWhite onto colors relative to destWhite.
         */
        @JvmStatic
        fun adaptMatrix(source: FloatArray, sourceWhite: FloatArray, destWhite: FloatArray): FloatArray {
            // Both white arrays are overwritten in place with their images under source, so
            // callers must not reuse them afterwards as XYZ values.
            transformVector3(source, sourceWhite)
            transformVector3(source, destWhite)
            // Example: responses {0.9, 1.0, 1.1} for the source white and {0.95, 1.0, 1.0} for the
            // destination give scale ≈ {1.056, 1.0, 0.909}. A zero source component would make its
            // ratio infinite or NaN.
            val scale = floatArrayOf(
                destWhite[0] / sourceWhite[0],
                destWhite[1] / sourceWhite[1],
                destWhite[2] / sourceWhite[2]
            )
            val inverse = invertMatrix3(source)
            // The literal array is diag(scale)·source in column-major order: in every column, row
            // r is multiplied by scale[r]. Multiplying the inverse on the left completes
            // source⁻¹·diag(scale)·source.
            return multiplyMatrices3x3(
                inverse, floatArrayOf(
                    source[0] * scale[0], source[1] * scale[1], source[2] * scale[2],
                    source[3] * scale[0], source[4] * scale[1], source[5] * scale[2],
                    source[6] * scale[0], source[7] * scale[1], source[8] * scale[2]
                )
            )
        }

        /**
         * Inverts a column-major 3x3 as the adjugate divided by the determinant. c0, c1 and c2 are
         * cofactors reused for the result's first column and for the determinant, which is
         * expanded along the first row. Example: diag(2,4,5) gives det 40, res[0] = 20/40 = 0.5,
         * res[4] = 10/40 = 0.25 and res[8] = 8/40 = 0.2. A singular input gives det 0, so entries
         * become infinite or NaN. The input needs at least nine elements, and any extra ones stay
         * 0 in the result.
         */
        @JvmStatic
        fun invertMatrix3(m: FloatArray): FloatArray {
            val c0 = m[4] * m[8] - m[7] * m[5]
            val c1 = m[7] * m[2] - m[1] * m[8]
            val c2 = m[1] * m[5] - m[4] * m[2]
            val det = m[0] * c0 + m[3] * c1 + m[6] * c2
            val res = FloatArray(m.size)
            res[0] = c0 / det
            res[1] = c1 / det
            res[2] = c2 / det
            res[3] = (m[6] * m[5] - m[3] * m[8]) / det
            res[4] = (m[8] * m[0] - m[6] * m[2]) / det
            res[5] = (m[2] * m[3] - m[5] * m[0]) / det
            res[6] = (m[3] * m[7] - m[6] * m[4]) / det
            res[7] = (m[6] * m[1] - m[7] * m[0]) / det
            res[8] = (m[0] * m[4] - m[3] * m[1]) / det
            return res
        }

        // Re-targets an RGB color space to the reference white point unless it already uses it.
        @JvmStatic
        fun adaptColorSpace(space: ColorSpaceSpec): ColorSpaceSpec {
            val referenceWhite = Illuminants.REFERENCE_WHITE
            val adaptation = ChromaticAdaptation.DEFAULT
            // Only spaces whose model passes this check are cast to RgbSpace. Every other space is
            // returned as is, and so is any RGB space whose white already matches within
            // isSameWhitePoint's tolerance.
            if (ColorModels.isSameModel(space.model, 12884901888L)) {
                val rgb = space as RgbSpace
                val whitePoint = rgb.whitePoint
                if (!isSameWhitePoint(whitePoint, referenceWhite)) {
                    val destWhite = referenceWhite.toXyz()
                    // The adaptation matrix multiplies the space's own transform from the left. A
                    // color is therefore first converted with rgb.transform under its original
                    // white, then re-targeted to the reference white.
                    val transform = multiplyMatrices3x3(
                        adaptMatrix(adaptation.matrix as FloatArray, whitePoint.toXyz(), destWhite),
                        rgb.transform
                    )
                    // The new space keeps name, primaries, transfer functions, range and transfer
                    // parameters, and swaps in the reference white and the combined transform.
                    return RgbSpace(
                        rgb.name, rgb.primaries, referenceWhite, transform, rgb.oetf, rgb.eotf,
                        rgb.min, rgb.max, rgb.transferParameters, -1
                    )
                }
            }
            return space
        }

        /**
         * Picks a connector in three steps. The same instance at both ends gives an
         * IdentityConnector with that space as source and destination. Two spaces that both pass
         * the model check get an RgbConnector. Anything else gets a generic ColorConnector with 0
         * as its last argument. Only reference identity counts as the same space, so two equal but
         * distinct instances take one of the other paths.
         */
        @JvmStatic
        fun connect(source: ColorSpaceSpec, destination: ColorSpaceSpec): ColorConnector {
            if (source === destination) {
                return IdentityConnector(source, source, 1)
            }
            if (ColorModels.isSameModel(source.model, 12884901888L) && ColorModels.isSameModel(destination.model, 12884901888L)) {
                return RgbConnector(source as RgbSpace, destination as RgbSpace)
            }
            return ColorConnector(source, destination, 0)
        }

        /**
         * Pairs a context-backed font loader with a weight interceptor. On API 31 and above the
         * weight adjustment is read from the context; below that it is 0.
         */
        @JvmStatic
        fun createFontResolver(context: Context): FontResolver {
            val loader = ContextFontLoader(context)
            val adjustment = if (Build.VERSION.SDK_INT >= 31) FontWeightAdjustment.INSTANCE.fromContext(context) else 0
            val interceptor = FontWeightInterceptor(adjustment)
            return FontResolver(loader, interceptor)
        }

        /**
         * Returns null for a missing view, a view with zero width or height, a null result from
         * getVisibleBounds, or any exception from the projection. Otherwise it copies the
         * southwest and northeast corners, in that order, into a BoundingBox of GeoPosition
         * values.
         */
        @JvmStatic
        fun boundingBox(callback: MapProjection, view: View?): BoundingBox? {
            return if (view == null || view.width == 0 || view.height == 0) null
            else try {
                getVisibleBounds(callback, view)?.let { bounds ->
                    BoundingBox(
                        GeoPosition(
                            bounds.southwest.latitude, bounds.southwest.longitude
                        ),
                        GeoPosition(bounds.northeast.latitude, bounds.northeast.longitude)
                    )
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Flattens every cubic of every feature into one list, measures each with range, and turns
         * the running lengths into cumulative progress from 0 to 1 at each cubic boundary. Each
         * CornerFeature gets the progress at the middle of its middle cubic. A negative
         * measurement reports through Errors.illegalArgument and returns null. Example: three
         * cubics measuring 2, 4 and 2 give sums 0, 2, 6, 8, normalized to 0, 0.25, 0.75, 1. A
         * corner whose middle cubic has index 1 gets (0.25 + 0.75) / 2 = 0.5.
         */
        @JvmStatic
        fun createPiecewiseCurve(range: CubicMeasurer, to: PolygonShape): MeasuredShape? {
            val entries = ArrayList<CubicSegment>()
            val limitPairs = ArrayList<ValuePair>()
            val features = to.features
            val featureCount = features.size
            for (i1 in 0 until featureCount) {
                val cubicContainer = features[i1] as ShapeFeature
                val cubicCount = cubicContainer.cubics.size
                for (i in 0 until cubicCount) {
                    // The pair is recorded just before the middle cubic is added, so entries.size
                    // is the global index that cubic is about to take. A corner with four cubics
                    // records at i == 2; a corner with one records at i == 0.
                    if (cubicContainer is CornerFeature && i == cubicContainer.cubics.size / 2) {
                        limitPairs.add(ValuePair(cubicContainer, entries.size))
                    }
                    entries.add(cubicContainer.cubics[i] as CubicSegment)
                }
            }
            // Running sum of the measured cubic lengths, starting at zero.
            var number: Number = 0.0f
            // A sizeHint of 0 takes the one-element path, so the only boundary is 0. Any other
            // value sizes the running list and leads to measuring every entry.
            val sizeHint = CollectionHelpers.sizeOrDefault(entries, 9)
            val measuredCubics: List<*>
            if (sizeHint == 0) {
                measuredCubics = ListHelpers.listOf(number)
            } else {
                val running = ArrayList<Number>(sizeHint + 1)
                running.add(number)
                // Each sum is appended after its cubic, so running ends up with one more element
                // than entries and holds the start and end boundary of every cubic.
                for (entry in entries) {
                    val previous = number.toFloat()
                    val part = range.measure(entry)
                    if (part >= 0.0f) {
                        number = previous + part
                        running.add(number)
                        continue
                    }
                    Errors.illegalArgument("Measured cubic is expected to be greater or equal to zero")
                    return null
                }
                measuredCubics = running
            }
            // The last running sum is the total length, so dividing by it maps the first boundary
            // to 0 and the last to 1.
            val totalMeasured = (CollectionAccess.last(measuredCubics) as Number).toFloat()
            val measuredCumulative = FloatListBuilder(measuredCubics.size)
            for (i2 in 0 until measuredCubics.size) {
                measuredCumulative.add((measuredCubics[i2] as Number).toFloat() / totalMeasured)
            }
            val measuredLimitGradations = ListHelpers.createListBuilder()
            for (i3 in 0 until limitPairs.size) {
                // index is the middle cubic's position, so index and index + 1 are its start and
                // end in measuredCumulative. This read is why the cumulative list must be one
                // element longer than entries.
                val index = (limitPairs[i3].second as Number).toInt()
                val start = measuredCumulative.get(index)
                val measured = (measuredCumulative.get(index + 1) + start) / 2.0f
                val feature = limitPairs[i3].first as ShapeFeature
                measuredLimitGradations.add(FeatureProgress(measured, feature))
            }
            val measuredLimitGradations2 = ListHelpers.build(measuredLimitGradations)
            return MeasuredShape(range, measuredLimitGradations2, entries, measuredCumulative)
        }

        /**
         * Projects two corner points of the view to map coordinates and treats them as southwest
         * and northeast: (left, bottom) and (right, top), taken from the view's position in its
         * parent. LatLngBounds throws IllegalArgumentException when the southern latitude exceeds
         * the northern one, for example under a flipped projection, and that case returns null.
         */
        @JvmStatic
        fun getVisibleBounds(callback: MapProjection, view: View): LatLngBounds? {
            val left = callback.fromScreenLocation(Point(view.left, view.bottom))
            val right = callback.fromScreenLocation(Point(view.right, view.top))
            var bounds: LatLngBounds? = null
            try {
                return LatLngBounds(left, right)
            } catch (e: java.lang.IllegalArgumentException) {
                return bounds
            }
        }

        /**
         * Measures the whole string at the given size with a fresh Paint. The bounds are relative
         * to the drawing origin on the baseline, so top is usually negative. The paint is reset
         * afterwards and not kept.
         */
        @JvmStatic
        fun measureTextBounds(text: String, size: Float): Rect {
            val paint = Paint()
            val rect = Rect()
            paint.textSize = size
            paint.getTextBounds(text, ZERO, text.length, rect)
            paint.reset()
            return rect
        }

        /**
         * Uses the locale's region, or its language code when the region is empty, and uppercases
         * the result with Locale.US so casing does not depend on the default locale. Example:
         * language "ja" with no region yields "JP", and language "fr" with no region yields "FR".
         */
        @JvmStatic
        fun getCountryCode(locale: Locale): String {
            var country = locale.country
            val language = locale.language
            if (country.isEmpty()) country = language

            // These six language codes differ from their country codes, so they are mapped
            // explicitly. Locale regions are normally uppercase, so in practice only the language
            // fallback reaches these lowercase cases. Example: "uk" with an empty region becomes
            // "UA", not "UK".
            when (country) {
                "ko" -> country = "KR"
                "uk" -> country = "UA"
                "cs" -> country = "CZ"
                "el" -> country = "GR"
                "ja" -> country = "JP"
                "da" -> country = "DK"
            }
            return country.uppercase(Locale.US)
        }

        // Up to five region codes for the locale's country, or the defaults if the country is unknown.
        @JvmStatic
        fun regionCodesFor(locale: Locale): Array<String> {
            val countryCode = getCountryCode(locale)
            for (entry in countryRegions) {
                // A plain string comparison against the uppercase code from getCountryCode; the
                // first matching entry wins and ends the scan.
                if ((entry.countryCode as String) == countryCode) {
                    val tokenizer = StringTokenizer(entry.spotIds as String, ",")
                    val list = ArrayList<String>()
                    var i = 0
                    // Tokens come out in stored order, and the loop stops after five. AE's list of
                    // ten therefore yields its first five ids, while BI yields a one-element
                    // array. StringTokenizer skips empty tokens between commas.
                    while (tokenizer.hasMoreTokens() && i < 5) {
                        list.add(tokenizer.nextToken())
                        i++
                    }
                    return list.toTypedArray()
                }
            }
            return regionCodes
        }

        /**
         * Writes one object argument of the most recently pushed operation. Its arguments occupy
         * the last objectCount slots of objectArgs, so the base is objectArgsSize minus that
         * count, and index is relative to the base. Example: objectArgsSize 10 and a top operation
         * with objectCount 3 give base 7, so index 2 writes slot 9.
         */
        @JvmStatic
        fun setSlot(stack: OperationStack, index: Int, value: Any?) { stack.objectArgs[stack.objectArgsSize - stack.opCodes[stack.opCodesSize - 1].objectCount + index] = value }

        /**
         * Uses the same base as setSlot and fills three consecutive slots from it. The writes stay
         * inside the top operation's arguments only when its objectCount is at least three.
         */
        @JvmStatic
        fun setSlotTriple(stack: OperationStack, slot1Value: Any?, slot2Value: Any?, slot3Value: Any?) {
            val i = stack.objectArgsSize - stack.opCodes[stack.opCodesSize - 1].objectCount
            val k = stack.objectArgs
            k[i] = slot1Value
            k[i + 1] = slot2Value
            k[i + 2] = slot3Value
        }

        /**
         * Uses the same base, with two independent relative slots; the order of the two pairs does
         * not change the outcome.
         */
        @JvmStatic
        fun setSlotPair(stack: OperationStack, slot1: Int, slot1Value: Any?, slot2: Int, slot2Value: Any?) {
            val i = stack.objectArgsSize - stack.opCodes[stack.opCodesSize - 1].objectCount
            val k = stack.objectArgs
            k[slot1 + i] = slot1Value
            k[i + slot2] = slot2Value
        }

        /**
         * A BitmapDrawable whose bitmap exists and has positive height is scaled to width x height
         * through a Matrix and a filtered createBitmap, which gives a new bitmap. Every other
         * drawable is drawn into a fresh ARGB_8888 bitmap of that size. Exceptions are printed and
         * swallowed; the result is then whatever bitmap was last assigned, which may be the source
         * bitmap, a partly drawn target, or null. Example: a 100x50 source scaled to 200x200 uses
         * factors 2 and 4.
         */
        @JvmStatic
        fun createScaledBitmap(width: Int, height: Int, drawable: Drawable): Bitmap? {
            var bitmap: Bitmap? = null
            try {
                if (drawable is BitmapDrawable) {
                    bitmap = drawable.bitmap
                    if (bitmap != null && bitmap.height > 0) {
                        val matrix = Matrix()
                        matrix.postScale(width * 1.0f / bitmap.width, height * 1.0f / bitmap.height)
                        return Bitmap.createBitmap(bitmap, ZERO, ZERO, bitmap.width, bitmap.height, matrix, true)
                    }
                }
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // The bounds cover the whole canvas, so the drawable fills the target when it
                // draws.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return bitmap
        }

        /**
         * Returns null for a null context, a non-positive width or height, or resource id 0,
         * before any resource lookup. The drawable is resolved without a theme. An unknown
         * non-zero id throws from getDrawable, outside createScaledBitmap's catch.
         */
        @JvmStatic
        fun loadScaledBitmap(context: Context?, width: Int, height: Int, resId: Int): Bitmap? {
            return if (context == null || width <= 0 || height <= 0 || resId == 0) null 
            else createScaledBitmap(width, height, context.resources.getDrawable(resId, null))
        }

        /**
         * Bundle.getInt cannot tell a missing key from a stored value, so the key is read twice
         * with opposite defaults. A missing key returns MIN_VALUE first and MAX_VALUE second. A
         * stored MIN_VALUE returns MIN_VALUE both times and is accepted. Only the first case,
         * which also covers a key holding a non-int value, reaches BundleErrors.missingKey and the
         * NullPointerException.
         */
        @JvmStatic
        fun getIntOrThrow(key: String, bundle: Bundle): Int {
            val minInt = Int.MIN_VALUE
            val intVal = bundle.getInt(key, minInt)
            return if (intVal == minInt && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
                BundleErrors.missingKey(key)
                throw NullPointerException()
            } else intVal
        }

        /**
         * Reads the composer's remembered slot. On the first pass the slot holds the EMPTY marker,
         * so a new SnapshotState made by wrapValue is stored there. Every call then sets that
         * state to value, so the returned state always holds the latest argument. The slot must
         * hold a MutableValueState, or the cast throws.
         */
        @JvmStatic
        fun setStateValue(value: Any?, composer: StateComposer): MutableValueState {
            val composerImpl = composer as StateComposerImpl
            var next = composerImpl.rememberedValue()
            if (next === SlotMarkers.EMPTY) {
                next = wrapValue(value)
                composerImpl.updateRememberedValue(next)
            }
            val state = next as MutableValueState
            state.setValue(value)
            return state
        }

        /**
         * A NaN alpha leaves the paint unchanged. Other values are clamped to [0, 1], scaled to
         * 0..255 and rounded. Example: 0.5 gives 127.5, which rounds to 128; 1.7 clamps to 1 and
         * gives 255.
         */
        @JvmStatic
        fun setTextPaintAlpha(paint: TextPaint, alpha: Float) {
            if (!alpha.isNaN()) paint.alpha = (255 * alpha.coerceIn(0.0f, 1.0f)).roundToInt()
        }

        /**
         * Replaces every unset field of a text style with a concrete value and resolves text
         * direction against the layout direction. In the span part, unset foreground, font size,
         * letter spacing and background take SpanDefaults. Null fields take their NONE, NORMAL or
         * DEFAULT constants, and a missing locale list takes the current one. Returns null only
         * when a direction value needing resolution meets a layout direction ordinal other than 0
         * or 1.
         */
        @JvmStatic
        fun mergeTextStyles(style: TextStyleSpec, direction: LayoutDir): TextStyleSpec? {
            val tmp = style.spanStyle
            val shift = tmp.baselineShift?.multiplier ?: 0.0F
            // For the packed font size and letter spacing, zero bits under the 0xFF00000000 mask
            // mean unset and pick the default. A NaN or missing baseline shift becomes 0, and null
            // font style and synthesis values fall back to 0 and 65535.
            val spanStyle = SpanStyleSpec(
                if (tmp.foreground == UnspecifiedForeground.INSTANCE) SpanDefaults.FOREGROUND else tmp.foreground,
                if ((0xFF00000000L and tmp.fontSize) == 0L) SpanDefaults.FONT_SIZE else tmp.fontSize,
                tmp.fontWeight ?: FontWeightSpec.NORMAL,
                FontStyleSpec(tmp.fontStyle?.value ?: 0),
                FontSynthesisSpec(tmp.fontSynthesis?.value ?: 65535),
                tmp.fontFamily ?: FontFamilySpec.DEFAULT,
                tmp.fontFeatureSettings ?: "",
                if ((0xFF00000000L and tmp.letterSpacing) == 0L) SpanDefaults.LETTER_SPACING else tmp.letterSpacing,
                BaselineShiftSpec(if (!shift.isNaN()) shift else 0.0F),
                tmp.textGeometricTransform ?: GeometricTransform.NONE,
                tmp.localeList ?: LocaleProvider.currentLocaleList(),
                if (tmp.background == 16L) SpanDefaults.BACKGROUND else tmp.background,
                tmp.textDecoration ?: TextDecorationSpec.NONE,
                tmp.shadow ?: ShadowSpec.NONE,
                tmp.drawStyle ?: DrawStyles.FILL)

            val paragraph = style.paragraphStyle
            var textDirection = paragraph.textDirection
            // Only direction values 3 and 0 are resolved. Layout ordinal 0 maps 3 to 4 and 0 to 1;
            // layout ordinal 1 maps 3 to 5 and 0 to 2. Every other direction value passes through
            // unchanged.
            if (textDirection == 3) {
                textDirection = when (direction.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> {
                        WhenErrors.noWhenBranchMatched()
                        return null
                    }
                }
            } else if (textDirection == 0) {
                textDirection = when (direction.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> {
                        WhenErrors.noWhenBranchMatched()
                        return null
                    }
                }
            }
            // The paragraph part follows the same pattern. A 0 alignment becomes 5, 0 hyphens
            // become 1, and a 0 line break becomes LineBreakSpec.DEFAULT. A line height with zero
            // masked bits takes ParagraphDefaults.LINE_HEIGHT. Platform and line-height styles are
            // copied unchanged.
            val paragraphStyle = ParagraphStyleSpec(
                if (paragraph.textAlign == 0) 5 else paragraph.textAlign,
                textDirection,
                if ((0xFF00000000L and paragraph.lineHeight) == 0L) ParagraphDefaults.LINE_HEIGHT else paragraph.lineHeight,
                paragraph.textIndent ?: TextIndentSpec.NONE,
                paragraph.platformStyle,
                paragraph.lineHeightStyle,
                if (paragraph.lineBreak == 0) LineBreakSpec.DEFAULT else paragraph.lineBreak,
                if (paragraph.hyphens == 0) 1 else paragraph.hyphens,
                paragraph.textMotion ?: TextMotionSpec.DEFAULT)
            return TextStyleSpec(spanStyle, paragraphStyle, style.platformStyle)
        }

        /**
         * Returns target itself when source is empty. Otherwise it copies target first if it is
         * not mutable, then puts all of source into the result. Callers must use the return value,
         * since it may be a new copy rather than target. Both arguments must be LiteMapField
         * instances, or the casts throw.
         */
        @JvmStatic
        fun mergeMaps(target: Any?, source: Any?): LiteMapField<Any, Any> {
            var result = target as LiteMapField<Any, Any>
            val other = source as LiteMapField<Any, Any>
            if (!other.isEmpty()) {
                if (!result.isMutable) result = result.mutableCopy()
                result.ensureMutable()
                if (!other.isEmpty()) result.putAll(other)
            }
            return result
        }

        @JvmStatic fun putBooleanIf(bundle: Bundle, key: String, value: Boolean, condition: Boolean) { if (condition) bundle.putBoolean(key, value) }

        @JvmStatic fun putStringIfNotNull(key: String, bundle: Bundle, value: String?) { if (value != null) bundle.putString(key, value) }

        /**
         * Returns 0 for a null context or when dp equals zero within compareFloats' precision.
         * Otherwise it multiplies by display density and adds 0.5 before truncating, which rounds
         * positive results to the nearest pixel. Example: 10 dp at density 2.625 is 26.25 + 0.5 =
         * 26.75, truncated to 26.
         */
        @JvmStatic fun dpToPx(context: Context?, dp: Float): Int = if (context == null || compareFloats(0.0f, dp) == 0) 0 else (dp * context.resources.displayMetrics.density + 0.5f).toInt()

        /**
         * Creates snapshot state compared with EqualityPolicy.INSTANCE; setStateValue uses it for
         * the first value remembered in a slot.
         */
        @JvmStatic fun wrapValue(value: Any?): SnapshotState<Any?> = SnapshotState(value, EqualityPolicy.INSTANCE)

        /**
         * Drains the iterator into a new list in iteration order; the iterator is left exhausted.
         */
        @JvmStatic fun toArrayList(it: ItemIterator<Any?>): ArrayList<Any?> {
            val list2 = ArrayList<Any?>()
            while (it.hasNext()) { list2.add(it.next()) }
            return list2
        }

        /**
         * Chooses the Dem implementation from the runtime type of the parameters. GCM parameters
         * get GcmDem, and CTR-HMAC and SIV parameters both get KeyedDem. Any other type throws
         * GeneralSecurityException with the parameters in its message.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun createDem(settings: EciesSettings): Dem {
            val demParameters = settings.demParameters
            if (demParameters is GcmDemParameters) {
                return GcmDem(demParameters)
            }
            if (demParameters is CtrHmacDemParameters) {
                return KeyedDem(demParameters)
            }
            if (demParameters !is SivDemParameters) {
                throw GeneralSecurityException("Unsupported DEM parameters: " + demParameters)
            }
            return KeyedDem(demParameters)
        }

        /**
         * Returns false whenever node.h is null. Otherwise it returns true when E() gives null,
         * when that node's h is null, or when t().b is true.
         */
        @JvmStatic
        fun isOutermostLookaheadRoot(node: LayoutNode): Boolean {
            if (node.h != null) {
                val parent = node.E()
                if (parent?.h == null || node.t().b) {
                    return true
                }
            }
            return false
        }

        /**
         * The whole method runs under the AppUtils class lock, so concurrent callers are
         * serialized, including any wait on the background fetch. On a thread with a looper other
         * than the main one, the lookup goes to a background executor and this thread blocks until
         * the condition opens. It then reads audioManager. On the main thread, or on a thread with
         * no looper, the service is looked up directly and stored.
         */
        @JvmStatic
        fun getAudioManager(context: Context): AudioManager {
            synchronized(AppUtils::class.java) {
                val applicationContext = context.applicationContext
                if (applicationContext != null) {
                    audioManager = null
                }
                val cached = audioManager
                if (cached != null) {
                    return cached
                }
                val looper = Looper.myLooper()
                if (looper != null && looper !== Looper.getMainLooper()) {
                    // Fetch the service on a background thread and wait for it.
                    val condition = BlockingCondition()
                    BackgroundExecutors.get().execute(AudioManagerFetchTask(applicationContext, condition))
                    condition.block()
                    // The !! relies on the fetch task having stored a manager before opening the
                    // condition; a null there throws NullPointerException.
                    return audioManager!!
                }
                // "audio" is the Context.AUDIO_SERVICE name. A null lookup result is still stored,
                // then fails at the !! below.
                val systemService = applicationContext.getSystemService("audio") as AudioManager?
                audioManager = systemService
                return systemService!!
            }
        }

        /**
         * Scales both values by one million and rounds before comparing, so values within about
         * half a millionth compare equal. Example: 0.0000004 rounds to 0 and equals 0, while
         * 0.000001 becomes 1 and is greater. Magnitudes above about 2147 saturate at the Int
         * limits and compare equal, and a NaN makes roundToInt throw.
         */
        @JvmStatic fun compareFloats(a: Float, b: Float): Int {
            val i = (a * 1000000.0f).roundToInt()
            val i2 = (1000000.0f * b).roundToInt()
            return if (i > i2) 1 else if (i < i2) -1 else 0
        }

        /**
         * Grows capacity by half plus one. If that is still short, it jumps to the smallest power
         * of two at or above minCapacity. Overflow to a negative value returns Int.MAX_VALUE. A
         * negative minCapacity reports through Errors.illegalArgument and returns 0. Examples: old
         * 10 with min 12 gives 16. Old 10 with min 40 computes 16, which is below 40, so
         * highestOneBit(39) = 32, doubled to 64.
         */
        @JvmStatic fun expandedCapacity(oldCapacity: Int, minCapacity: Int): Int {
            if (minCapacity >= 0) {
                if (minCapacity <= oldCapacity) {
                    return oldCapacity
                }
                var i2 = oldCapacity + (oldCapacity shr 1) + 1
                if (i2 < minCapacity) {
                    val highestOneBit = Integer.highestOneBit(minCapacity - 1)
                    i2 = highestOneBit + highestOneBit
                }
                return if (i2 < 0) Int.MAX_VALUE else i2
            }
            Errors.illegalArgument("cannot store more than Integer.MAX_VALUE elements")
            return 0
        }

        @JvmStatic fun putIntIf(bundle: Bundle, key: String, value: Int, condition: Boolean) { if (condition) bundle.putInt(key, value) }

        /**
         * A null value is skipped even when condition is true, so the key is never written with
         * null.
         */
        @JvmStatic fun putStringIf(bundle: Bundle, key: String, value: String?, condition: Boolean) { if (condition && value != null) bundle.putString(key, value) }

        /**
         * Two nulls match by identity. A null against a non-null value is false, and otherwise a's
         * equals decides.
         */
        @JvmStatic fun equalsNullSafe(a: Any?, b: Any?): Boolean { return if (a === b) true else a != null && a == b }

        /**
         * A missing key, or a key holding something other than a Bundle, yields a new empty
         * Bundle; that Bundle is not stored back under key.
         */
        @JvmStatic fun getBundleOrEmpty(key: String, bundle: Bundle): Bundle = bundle.getBundle(key) ?: Bundle()

        /**
         * RandomAccess lists get the random-access wrapper, and every other list gets the
         * sequential one. A null list is not RandomAccess, so it reaches requireNotNull and throws
         * IllegalArgumentException.
         */
        @JvmStatic fun wrapList(list: MutableList<Any?>?, transform: ListFunction): AbstractList<*> { return if (list is RandomAccess) RandomAccessTransformList(list, transform) else SequentialTransformList(requireNotNull(list), transform) }

        /**
         * Estimates how far a fling at this velocity would travel under the FlingPhysics friction
         * and deceleration constants, then compares that with the edge effect's current distance
         * times factor. If the estimate fits, the effect absorbs the rounded velocity and the
         * velocity is returned as consumed; otherwise 0 is returned and the effect is untouched.
         * Below API 31 the distance term is 0, and absorb happens only if the effect has finished.
         * A zero velocity gives log 0, so the estimate is 0 and the first branch is taken.
         */
        @JvmStatic fun getEdgeAbsorbVelocity(effect: EdgeEffect, velocity: Float, factor: Float, density: ScreenDensity): Float {
            val physicalCoefficient = (density.getDensity() * 386.0878f * 160.0f * 0.84f).toDouble()
            val frameTimeVelocity = (Math.abs(velocity) * 0.35f).toDouble()
            val abs = FlingPhysics.friction * physicalCoefficient
            val log = Math.log(frameTimeVelocity / abs)
            val dampedSpringComparisonVelocity = (Math.exp(FlingPhysics.decelerationRate / FlingPhysics.decelerationRateMinusOne * log) * abs).toFloat()
            val sdk = Build.VERSION.SDK_INT
            return if (dampedSpringComparisonVelocity <= (
                        if (sdk >= 31) EdgeEffectApi31.getDistance(effect) else 0.0f) * factor
            ) {
                val absorbVelocity = KotlinHelpers.roundToInt(velocity)
                if (sdk >= 31) effect.onAbsorb(absorbVelocity)
                else if (effect.isFinished) effect.onAbsorb(absorbVelocity)
                velocity
            } else 0.0f
        }

        /**
         * Copies each top-level key and value as they are, so nested Bundles stay Bundles. The
         * builder is presized to the bundle's entry count.
         */
        @JvmStatic fun bundleToMap(bundle: Bundle): MutableMapBuilder<String, Any?> {
            val builder = MutableMapBuilder<String, Any?>(bundle.size())
            for (str in bundle.keySet()) { builder.put(str, bundle.get(str)) }
            return builder.build()
        }

        /**
         * Maps 0 through 5 to 2 through 7, which is i + 2; any other input, negative or above 5,
         * gives 0. Example: 3 gives 5, and 9 gives 0.
         */
        @JvmStatic fun toScaleIndex(i: Int): Int { return if (i != 0) { if (i != 1) { if (i != 2) { if (i != 3) { if (i != 4) { if (i != 5) 0 else 7 } else 6 } else 5 } else 4 } else 3 } else 2 }
    }

    /**
     * The only hook with a body, and that body does nothing, so subclasses override it only when
     * visibility matters to them.
     */
    open fun setVisible(visible: Boolean) {}

    /**
     * Subclasses must implement setActive, onReset, onStart, isReady and setMode; none of the
     * companion helpers calls them.
     */
    abstract fun setActive(active: Boolean)

    abstract fun onReset()

    abstract fun onStart()

    abstract fun isReady(): Boolean

    abstract fun setMode(mode: Int)
}
