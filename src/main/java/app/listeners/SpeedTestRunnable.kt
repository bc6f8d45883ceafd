/*
 * Runs a network speed test for NetworkSpeedTest on a worker thread. It first waits for
 * speedTestTask to finish loading servers, then picks the nearest server not yet in speedHistory.
 * After that it runs ping, download and upload tasks one after another, polling them in a loop.
 * Results go to the screen only through runOnUiThread, while needleAngle and lastNeedleAngle are
 * written straight from this thread. A final SpeedTestUpdater with code 1 ends the loop.
 */
package app.listeners

import android.location.Location
import android.view.animation.RotateAnimation
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.NetworkSpeedTest
import speedtest.DownloadTask
import speedtest.PingTask
import speedtest.UploadTask
import results.UploadResultUpdater
import updates.ResultUpdater

class SpeedTestRunnable(val speedTest: NetworkSpeedTest) : Runnable {

    var animation: RotateAnimation? = null

    override fun run() {
        // There are 60 passes of 100 ms each, so about 6 s; on timeout it posts UiUpdateRunnable,
        // clears speedTestTask and returns without testing.
        var count = 60
        while (!speedTest.speedTestTask!!.isFinished) {
            count--
            try {
                // An interruption is swallowed, so the pass still counts toward the timeout.
                Thread.sleep(100)
            } catch (_: InterruptedException) {
            }
            if (count <= 0) {
                speedTest.runOnUiThread(UiUpdateRunnable(speedTest))
                speedTest.speedTestTask = null
                return
            }
        }

        // find closest server
        val task = speedTest.speedTestTask!!
        val servers: HashMap<Int, String> = task.serverNames
        // Both maps are keyed by server id; in each info list, entries 0 and 1 are read as
        // latitude and longitude, entry 5 is checked against history, and entry 6 gives the ping
        // host.
        val serverlatLons: HashMap<Int, List<String>> = task.serverInfos
        val source = Location("Source")
        source.latitude = task.latitude
        source.longitude = task.longitude

        var finalServerId = 0
        // This is the starting bound: a server replaces the current pick only when it is strictly
        // closer, and if none qualifies, id 0 is the one looked up below.
        var finalDistance = 1.9349458E7

        for (currentId in servers.keys) {
            if (!speedTest.speedHistory!!.contains(serverlatLons[currentId]!![5])) { // not on already tested list
                val dest = Location("Dest")
                val target = serverlatLons[currentId]!!
                dest.latitude = target[0].toDouble()
                dest.longitude = target[1].toDouble()
                // Location.distanceTo returns metres as a Float, which is widened before it is
                // stored.
                val distance = source.distanceTo(dest)
                if (finalDistance > distance) {
                    finalDistance = distance.toDouble()
                    finalServerId = currentId
                }
            }
        }

        var path = servers[finalServerId]!!
        // The scheme is switched to https for both the download and the upload URLs.
        path = path.replace("http://", "https://")
        val latLon = serverlatLons[finalServerId]!!

        // ":8080" is removed from entry 6 to form the ping target.
        val pingTask = PingTask(latLon[6].replace(":8080", ""), 3)
        val downloadTask = DownloadTask(path.replace(path.split("/").toTypedArray()[path.split("/").toTypedArray().size - 1], ""))
        // Upload uses the full path, including its last segment.
        val uploadTask = UploadTask(path)

        // if ping.isFinished -> start download
        // if download.isFinished -> start upload
        val pingList: MutableList<Double> = ArrayList()
        val downloadList: MutableList<Double> = ArrayList()
        val uploadList: MutableList<Double> = ArrayList()

        var pingStarted = false
        var downloadStarted = false
        var uploadStarted = false

        var pingDone = false
        var downloadDone = false
        var uploadDone = false

        // The done flags are set only at the end of each pass, so each task starts on the pass
        // after the previous one is marked finished, and its final result branch runs one pass
        // later.
        while (true) {
            if (!pingStarted) {
                pingTask.start()
                pingStarted = true
            }
            if (pingDone && !downloadStarted) {
                downloadTask.start()
                downloadStarted = true
            }
            if (downloadDone && !uploadStarted) {
                uploadTask.start()
                uploadStarted = true
            }

            if (pingDone) {
                if (pingTask.errorValue == 0.0) {
                    println("Ping error...")
                } else {
                    speedTest.runOnUiThread(NoOpRunnable.instance)
                }
            } else {
                // While the ping is running, its current value is sampled on every pass.
                pingList.add(pingTask.pingValue)
                speedTest.runOnUiThread(NoOpRunnable.instance)
            }

            if (pingDone) {
                if (downloadDone) {
                    if (downloadTask.rounded(downloadTask.bytes, 2) == 0.0) {
                        println("Download error...")
                    } else {
                        speedTest.runOnUiThread(NoOpRunnable.instance)
                    }
                } else {
                    val speed = downloadTask.speed
                    downloadList.add(speed)
                    val toAngle1 = speedTest.speedToAngle(speed)
                    // needleAngle is set before ResultUpdater is posted. lastNeedleAngle then
                    // takes the same angle, so the next pass sees it as the previous value.
                    speedTest.needleAngle = toAngle1
                    speedTest.runOnUiThread(ResultUpdater(this, speedTest, downloadTask))
                    speedTest.lastNeedleAngle = speedTest.needleAngle
                }
            }

            if (downloadDone) {
                if (uploadDone) {
                    // A byte count that rounds to 0.0 at two decimals is treated as an upload
                    // error, and no upload result is posted.
                    if (uploadTask.rounded(uploadTask.bytes, 2) == 0.0) {
                        println("Upload error...")
                    } else {
                        // update ui for upload
                        speedTest.runOnUiThread(UploadResultUpdater(speedTest, uploadTask))
                    }
                } else {
                    val speed = uploadTask.speed()
                    uploadList.add(speed)
                    val toAngle1 = speedTest.speedToAngle(speed)
                    speedTest.needleAngle = toAngle1
                    speedTest.runOnUiThread(ResultUpdater(this, speedTest, uploadTask))
                    speedTest.lastNeedleAngle = speedTest.needleAngle
                }
            }

            // all set??
            if (pingDone && downloadDone && uploadDone) {
                // The loop exits only after ping, download and upload are all marked done.
                speedTest.runOnUiThread(SpeedTestUpdater(speedTest, 1))
                break
            }

            if (pingTask.isFinished) {
                speedTest.runOnUiThread(NoOpRunnable.instance)
                pingDone = true
            }
            if (downloadTask.isFinished) downloadDone = true
            if (uploadTask.isFinished) uploadDone = true

            // Polling waits 300 ms while the ping runs and 100 ms otherwise.
            if (pingStarted && !pingDone) {
                try {
                    Thread.sleep(300)
                } catch (_: InterruptedException) {
                }
            } else {
                try {
                    Thread.sleep(100)
                } catch (_: InterruptedException) {
                }
            }
        }
    }
}
