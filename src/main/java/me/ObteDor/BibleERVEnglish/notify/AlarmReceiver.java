/*
 * Posts a verse-of-the-day notification when a broadcast with the display action arrives. The
 * constructor picks one entry at random from the built-in verses array and stores it in message.
 * onReceive then appends a share line to that verse and builds a pending intent that opens
 * NotifyVerseActivity on top of its parent back stack. It registers the notification channel on
 * Android 8.0 and later, then posts one notification. That notification has a tap target, a Read
 * Bible action and a Share Verse action that opens the system chooser. The chosen verse lives only
 * in the instance, so the text shown depends entirely on which instance receives the broadcast.
 */
package me.ObteDor.BibleERVEnglish.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import java.util.Random;

import me.ObteDor.BibleERVEnglish.NotifyVerseActivity;
import me.ObteDor.BibleERVEnglish.R;

/**
 * BroadcastReceiver to handle daily alarm intents and display daily verse notifications
 */

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Tag for the debug log line written when a matching broadcast arrives. It is derived from the
     * class name, so renaming the class changes the tag seen in logcat.
     */
    final String TAG = AlarmReceiver.class.getSimpleName();

    public static final String KEY_PREFS_DAILY_VERSES_ID = "prefs_daily_verses_ids";

    /**
     * Bundle key under which onReceive passes the full notification text (verse, blank line and
     * share line) to NotifyVerseActivity. Any reader of the extras must use this exact string.
     */
    public static final String DAILY_VERSE_NO = "me.ObteDor.BibleERVEnglish.DAILY_VERSE_NO";
    /**
     * Despite its name, this key carries the fixed heading "Share Of The Day", not the verse. The
     * verse text travels under DAILY_VERSE_NO and, without the share line, under the
     * "notificationShare" extra.
     */
    public static final String DAILY_VERSE_TEXT = "me.ObteDor.BibleERVEnglish.DAILY_VERSE_TEXT";

    /**
     * message is what onReceive reads; it is set once in the constructor and keeps that verse for
     * the life of this instance. verse refers to the same string.
     */
    public String message;
    public String verse;


    /**
     * A single static generator, shared by every instance in the process. Successive constructions
     * draw from one sequence instead of each reseeding. It is created with the default
     * constructor, so the sequence differs from one process start to the next.
     */
    public static Random generador = new Random();
    /**
     * Each entry is the passage text, then a reference line, then a trailing "\n". Because
     * onReceive adds another "\n" before the share line, the posted text has a blank line between
     * the two. For example, the entry ending "Joshua 1:9.\n" becomes "...Joshua 1:9.\n\n" followed
     * by the share line. The constructor reads verses.length at each construction, so entries can
     * be added or removed without touching any index. Being public and static, the array is shared
     * process-wide, and a change to it affects every later pick.
     */
    public static String[] verses = {
            "The Lord says, My thoughts are not like yours.\n" +
                    "Your ways are not like mine.\n" +
                    "Just as the heavens are higher than the earth,\n" +
                    "so my ways are higher than your ways,\n" +
                    "and my thoughts are higher than your thoughts.\n" +
                    "Isaiah 55:8-9." + "\n",
            "Remember, I commanded you to be strong and brave. Don’t be afraid, because the Lord your God will be with you wherever you go.\n" +
                    "Joshua 1:9." + "\n",
            "Always remember these commands that I give you today. Be sure to teach them to your children. Talk about these commands when you sit in your house and when you walk on the road. Talk about them when you lie down and when you get up.\n" +
                    "Deuteronomy 6:6-7." + "\n",
            "Lord, you are my God.\n" +
                    "I honor you and praise your name,\n" +
                    "because you did amazing things.\n" +
                    "The words you said long ago are completely true;\n" +
                    "everything happened exactly as you said it would.\n" +
                    "Isaiah 25:1." + "\n",
            "God, examine me and know my mind.\n" +
                    "Test me and know all my worries.\n" +
                    "Make sure that I am not going the wrong way.\n" +
                    "Lead me on the path that has always been right.\n" +
                    "Psalm 139:23-24." + "\n",
            "Praise be to the God and Father of our Lord Jesus Christ. He is the Father who is full of mercy, the God of all comfort. He comforts us every time we have trouble so that when others have trouble, we can comfort them with the same comfort God gives us.\n" +
                    "2 Corinthians 1:3-4." + "\n",
            "God saved us and chose us to be his holy people, but not because of anything we ourselves did. God saved us and made us his people because that was what he wanted and because of his grace. That grace was given to us through Christ Jesus before time began.\n" +
                    "2 Timothy 1:9." + "\n",
            "But keep the Lord Christ holy in your hearts. Always be ready to answer everyone who asks you to explain about the hope you have.\n" +
                    "1 Peter 3:15." + "\n",
            "So remember that the Lord your God is the only God, and you can trust him! He keeps his agreement. He shows his love and kindness to all people who love him and obey his commands. He continues to show his love and kindness through a thousand generations.\n" +
                    "Deuteronomy 7:9." + "\n",
            "through which he also gave us the very great and rich gifts that he promised us. With these gifts you can share in being like God. And so you will escape the ruin that comes to people in the world because of the evil things they want.\n" +
                    "2 Peter 1:4." + "\n",
            "We know that in everything God works for the good of those who love him. These are the people God chose, because that was his plan.\n" +
                    "Romans 8:28." + "\n",
            "Because you have these blessings, do all you can to add to your life these things: to your faith add goodness; to your goodness add knowledge; to your knowledge add self-control; to your self-control add patience; to your patience add devotion to God; to your devotion add kindness toward your brothers and sisters in Christ, and to this kindness add love. If all these things are in you and growing, you will never fail to be useful to God. You will produce the kind of fruit that should come from your knowledge of our Lord Jesus Christ.\n" +
                    "2 Peter 1:5-8." + "\n",
            "We want all of you and all the people of Israel to know that this man was made well by the power of Jesus Christ from Nazareth. You nailed Jesus to a cross, but God raised him from death. This man was crippled, but he is now well. He is able to stand here before you because of the power of Jesus!\n" +
                    "Acts 4:10." + "\n",
            "Jesus is the only one who can save people. His name is the only power in the world that has been given to save anyone. We must be saved through him!\n" +
                    "Acts 4:12." + "\n",
            "God has chosen you and made you his holy people. He loves you. So your new life should be like this: Show mercy to others. Be kind, humble, gentle, and patient.\n" +
                    "Colossians 3:12." + "\n",
            "The Lord is my shepherd.\n" +
                    "I will always have everything I need.\n" +
                    "He gives me green pastures to lie in.\n" +
                    "He leads me by calm pools of water.\n" +
                    "He restores my strength.\n" +
                    "He leads me on right paths to show that he is good.\n" +
                    "Psalm 23:1-3" + "\n",
            "I pray that the God who gives hope will fill you with much joy and peace as you trust in him. Then you will have more and more hope, and it will flow out of you by the power of the Holy Spirit.\n" +
                    "Romans 15:13." + "\n",
            "But the fruit that the Spirit produces in a person’s life is love, joy, peace, patience, kindness, goodness, faithfulness, gentleness, and self-control. There is no law against these kinds of things.\n" +
                    "Galatians 5:22-23." + "\n",
            "Like newborn babies hungry for milk, you should want the pure teaching that feeds your spirit. With it you can grow up and be saved. You have already tasted the goodness of the Lord.\n" +
                    "1 Peter 2:2-3." + "\n",
            "But those who trust in the Lord will be blessed.\n" +
                    "They know that the Lord will do what he says.\n" +
                    "They will be strong like trees planted near a stream\n" +
                    "that send out roots to the water.\n" +
                    "They have nothing to fear when the days get hot.\n" +
                    "Their leaves are always green.\n" +
                    "They never worry, even in a year that has no rain.\n" +
                    "They always produce fruit.\n" +
                    "Jeremiah 17:7-8." + "\n",
            "To end my letter I tell you, be strong in the Lord and in his great power. Wear the full armor of God. Wear God’s armor so that you can fight against the devil’s clever tricks.\n" +
                    "Ephesians 6:10-11." + "\n",
            "Great blessings belong to those who are tempted and remain faithful! After they have proved their faith, God will give them the reward of eternal life. God promised this to all people who love him.\n" +
                    "James 1:12." + "\n",
            "When people sin, they earn what sin pays—death. But God gives his people a free gift—eternal life in Christ Jesus our Lord.\n" +
                    "Romans 6:23." + "\n",
            "But if we confess our sins, God will forgive us. We can trust God to do this. He always does what is right. He will make us clean from all the wrong things we have done.\n" +
                    "1 John 1:9." + "\n",
            "God has blessed you in ways that serve Christ. He allowed you to believe in Christ. But that is not all. He has also given you the honor of suffering for Christ. Both of these bring glory to Christ.\n" +
                    "Philippians 1:29." + "\n",
            "My victory and honor come from God.\n" +
                    "He is the mighty Rock, where I am safe.\n" +
                    "Psalm 62:7." + "\n",
            "There is only one God, and there is only one way that people can reach God. That way is through Christ Jesus, who as a man gave himself to pay for everyone to be free. This is the message that was given to us at just the right time.\n" +
                    "1 Timothy 2:5-6." + "\n",
            "Christ had no sin, but God made him become sin so that in Christ we could be right with God.\n" +
                    "2 Corinthians 5:21." + "\n",
            "People made fun of him, and even his friends left him. He was a man who suffered a lot of pain and sickness. We treated him like someone of no importance, like someone people will not even look at but turn away from in disgust.\n" +
                    "The fact is, it was our suffering he took on himself; he bore our pain. But we thought that God was punishing him, that God was beating him for something he did.\n" +
                    "Isaiah 53:3-4." + "\n",
            "But he was being punished for what we did. He was crushed because of our guilt. He took the punishment we deserved, and this brought us peace. We were healed because of his pain. We had all wandered away like sheep. We had gone our own way. And yet the Lord put all our guilt on him.\n" +
                    "Isaiah 53:5-6." + "\n",
            "Only fools think there is no God.\n" +
                    "People like that are evil and do terrible things.\n" +
                    "They never do what is right.\n" +
                    "Psalm 14:1." + "\n",
            "In Christ we are made free by his blood sacrifice. We have forgiveness of sins because of God’s rich grace.\n" +
                    "Ephesians 1:7." + "\n",
            "The love of Christ controls us, because we know that one person died for everyone. So all have died. He died for all so that those who live would not continue to live for themselves. He died for them and was raised from death so that they would live for him.\n" +
                    "2 Corinthians 5:14-15." + "\n",
            "This is how we know what real love is: Jesus gave his life for us. So we should give our lives for each other as brothers and sisters.\n" +
                    "1 John 3:16." + "\n",
            "So I am not the one living now—it is Christ living in me. I still live in my body, but I live by faith in[a] the Son of God. He is the one who loved me and gave himself to save me.\n" +
                    "Galatians 2:20." + "\n",
            "I mean that while we were God’s enemies, he made friends with us through his Son’s death. And the fact that we are now God’s friends makes it even more certain that he will save us through his Son’s life.\n" +
                    "Romans 5:10." + "\n",
            "The Son shows the glory of God. He is a perfect copy of God’s nature, and he holds everything together by his powerful command. The Son made people clean from their sins. Then he sat down at the right side of God, the Great One in heaven.\n" +
                    "Hebrews 1:3." + "\n",
            "Christ died for us when we were unable to help ourselves. We were living against God, but at just the right time Christ died for us. Very few people will die to save the life of someone else, even if it is for a good person. Someone might be willing to die for an especially good person. But Christ died for us while we were still sinners, and by this God showed how much he loves us.\n" +
                    "Romans 5:6-8." + "\n",
            "Christ carried our sins in his body on the cross. He did this so that we would stop living for sin and live for what is right. By his wounds you were healed.\n" +
                    "1 Peter 2:24." + "\n",
            "All have sinned and are not good enough to share God’s divine greatness. They are made right with God by his grace. This is a free gift. They are made right with God by being made free from sin through Jesus Christ.\n" +
                    "Romans 3:23-24." + "\n",
            "Now, brothers and sisters, I want you to remember the Good News I told you. You received that Good News message, and you continue to base your life on it.\n" +
                    "1 Corinthians 15:1." + "\n",
            "I gave you the message that I received. I told you the most important truths: that Christ died for our sins, as the Scriptures say; that he was buried and was raised to life on the third day, as the Scriptures say;\n" +
                    "1 Corinthians 15:3-4." + "\n",
            "And this is why you pay taxes too. Those rulers are working for God, and they give all their time to the work of ruling. 7 Give everyone what you owe them. If you owe them any kind of tax, then pay it. Show respect to those you should respect. And show honor to those you should honor.\n" +
                    "Romans 13:6-7." + "\n",
            "You should owe nothing to anyone, except that you will always owe love to each other. The person who loves others has done all that the law commands.\n" +
                    "Romans 13:8." + "\n",
            "The teaching about the cross seems foolish to those who are lost. But to us who are being saved it is the power of God.\n" +
                    "1 Corinthians 1:18." + "\n",
            "If you openly say, “Jesus is Lord” and believe in your heart that God raised him from death, you will be saved. Yes, we believe in Jesus deep in our hearts, and so we are made right with God. And we openly say that we believe in him, and so we are saved.\n" +
                    "Romans 10:9-10." + "\n",
            "“O death, where is your victory?\n" +
                    "Where is your power to hurt?”\n" +
                    "Death’s power to hurt is sin, and the power of sin is the law. 57 But we thank God who gives us the victory through our Lord Jesus Christ!\n" +
                    "1 Corinthians 15:55-57." + "\n",
            "I give my sheep eternal life. They will never die, and no one can take them out of my hand. My Father is the one who gave them to me, and he is greater than all. No one can steal my sheep out of his hand. The Father and I are one.\n" +
                    "John 10:28-30." + "\n",
            "There are things about God that people cannot see—his eternal power and all that makes him God. But since the beginning of the world, those things have been easy for people to understand. They are made clear in what God has made. So people have no excuse for the evil they do.\n" +
                    "Romans 1:20." + "\n",
            "Yes, the Scriptures say,\n" +
                    "“‘As surely as I live,’ says the Lord,\n" +
                    "‘Everyone will bow before me;\n" +
                    "everyone will say that I am God.’”\n" +
                    "Romans 14:11." + "\n",
            "So Christ can save those who come to God through him. Christ can do this forever, because he always lives and is ready to help people when they come before God.\n" +
                    "Hebrews 7:25." + "\n",
            "The Son of Man came to find lost people and save them.\n" +
                    "Luke 19:10." + "\n",
            "I know that there is someone to defend me and that he lives!\n" +
                    "And in the end, he will stand here on earth and defend me. \n" +
                    "Job 19:25." + "\n",
            "No, we will speak the truth with love. We will grow to be like Christ in every way. He is the head.\n" +
                    "Ephesians 4:15." + "\n",
            "Without faith no one can please God. Whoever comes to God must believe that he is real and that he rewards those who sincerely try to find him.\n" +
                    "Hebrews 11:6." + "\n",
            "We can come to God with no doubts. This means that when we ask God for things (and those things agree with what God wants for us), God cares about what we say. He listens to us every time we ask him. So we know that he gives us whatever we ask from him.\n" +
                    "1 John 5:14-15." + "\n",
            "Be happy because of the hope you have. Be patient when you have troubles. Pray all the time.\n" +
                    "Romans 12:12." + "\n",
            "and if my people who are called by my name become humble and pray, and look for me, and turn away from their evil ways, then I will hear them from heaven. I will forgive their sin and heal their land. \n" +
                    "2 Chronicles 7:14." + "\n",
            "Don’t worry about anything, but pray and ask God for everything you need, always giving thanks for what you have. And because you belong to Christ Jesus, God’s peace will stand guard over all your thoughts and feelings. His peace can do this far better than our human minds.\n" +
                    "Philippians 4:6-7." + "\n",
            "So always tell each other the wrong things you have done. Then pray for each other. Do this so that God can heal you. Anyone who lives the way God wants can pray, and great things will happen.\n" +
                    "James 5:16." + "\n",
            "Always be full of joy. Never stop praying. Whatever happens, always be thankful. This is how God wants you to live in Christ Jesus.\n" +
                    "1 Thessalonians 5:16-18." + "\n",
            "Be wise in the way you act with those who are not believers. Use your time in the best way you can. When you talk, you should always be kind and wise. Then you will be able to answer everyone in the way you should.\n" +
                    "Colossians 4:5-6." + "\n",
            "So now anyone who is in Christ Jesus is not judged guilty. That is because in Christ Jesus the law of the Spirit that brings life made you free. It made you free from the law that brings sin and death.\n" +
                    "Romans 8:1-2." + "\n",
            "If your brother or sister in God’s family does something wrong, go and tell them what they did wrong. Do this when you are alone with them. If they listen to you, then you have helped them to be your brother or sister again.\n" +
                    "Matthew 18:15." + "\n",
            "Be kind and loving to each other. Forgive each other the same as God forgave you through Christ.\n" +
                    "Ephesians 4:32." + "\n",
            "How hard it is to find the perfect wife.\n" +
                    "She is worth far more than jewels.\n" +
                    "Proverbs 31:10." + "\n",
            "She oversees the care of her house.\n" +
                    "She is never lazy.\n" +
                    "Her children say good things about her.\n" +
                    "Her husband brags about her and says,\n" +
                    "Proverbs 31:27-28." + "\n",
            "Grace and beauty can fool you,\n" +
                    "but a woman who respects the Lord should be praised.\n" +
                    "Proverbs 31:30." + "\n",
            "You formed the way I think and feel.\n" +
                    "You put me together in my mother’s womb.\n" +
                    "I praise you because you made me in such a wonderful way.\n" +
                    "I know how amazing that was!\n" +
                    "Psalm 139:13-14." + "\n",
            "You don’t know where the wind blows. And you don’t know how a baby grows in its mother’s womb. In the same way, you don’t know what God will do—and he makes everything happen.\n" +
                    "Ecclesiastes 11:5." + "\n",
            "The Lord your God is with you.\n" +
                    "He is like a powerful soldier.\n" +
                    "He will save you.\n" +
                    "He will show how much he loves you\n" +
                    "and how happy he is with you.\n" +
                    "He will laugh and be happy about you.\n" +
                    "Zephaniah 3:17." + "\n",
            "Yes, God’s riches are very great! His wisdom and knowledge have no end! No one can explain what God decides. No one can understand his ways.\n" +
                    "Romans 11:33." + "\n",
            "God is fair, and he will remember all the work you have done. He will remember that you showed your love to him by helping his people and that you continue to help them.\n" +
                    "Hebrews 6:10." + "\n",
            "But the wisdom that comes from God is like this: First, it is pure. It is also peaceful, gentle, and easy to please. This wisdom is always ready to help people who have trouble and to do good for others. This wisdom is always fair and honest. People who work for peace in a peaceful way get the blessings that come from right living.\n" +
                    "James 3:17-18." + "\n",
            "All patience and encouragement come from God. And I pray that God will help you all agree with each other, as Christ Jesus wants. Then you will all be joined together. And all together you will give glory to God the Father of our Lord Jesus Christ.\n" +
                    "Romans 15:5-6." + "\n",
            "Brothers and sisters, by the authority of our Lord Jesus Christ, I beg all of you to agree with each other. You should not be divided into different groups. Be completely joined together again with the same kind of thinking and the same purpose.\n" +
                    "1 Corinthians 1:10." + "\n",
            "My brothers and sisters, God chose you to be free. But don’t use your freedom as an excuse to do what pleases your sinful selves. Instead, serve each other with love.\n" +
                    "Galatians 5:13." + "\n",
            "but do what pleases them and is for their good. We should do whatever helps everyone grow stronger in faith.\n" +
                    "Romans 15:2." + "\n",
            "Love each other in a way that makes you feel close like brothers and sisters. And give each other more honor than you give yourself.\n" +
                    "Romans 12:10." + "\n",
            "My dear brothers and sisters, always be more willing to listen than to speak. Keep control of your anger.\n" +
                    "James 1:19." + "\n",
            "God sent his Son into the world. He did not send him to judge the world guilty, but to save the world through him.\n" +
                    "John 3:17." + "\n",
            "I don’t care about my own life. The most important thing is that I finish my work. I want to finish the work that the Lord Jesus gave me to do—to tell people the Good News about God’s grace.\n" +
                    "Acts 20:24." + "\n",
            "When others are happy, you should be happy with them. And when others are sad, you should be sad too.\n" +
                    "Romans 12:15." + "\n",
            "But the Lord has always loved his followers,\n" +
                    "and he will continue to love them forever and ever!\n" +
                    "He will be good to all their descendants,\n" +
                    "to those who are faithful to his agreement\n" +
                    "and who remember to obey his commands.\n" +
                    "Psalm 103:17-18." + "\n",
            "I trust God, so I am not afraid of what people can do to me!\n" +
                    "I praise God for his promise to me.\n" +
                    "Psalm 56:4." + "\n",
            "The Lord himself will come down from heaven with a loud command, with the voice of the archangel, and with the trumpet call of God. And the people who have died and were in Christ will rise first. After that we who are still alive at that time will be gathered up with those who have died. We will be taken up in the clouds and meet the Lord in the air. And we will be with the Lord forever.\n" +
                    "1 Thessalonians 4:16-17." + "\n",
            "So Christ was offered as a sacrifice one time to take away the sins of many people. And he will come a second time, but not to offer himself for sin. He will come the second time to bring salvation to those who are waiting for him.\n" +
                    "Hebrews 9:28." + "\n",
            "A gentle answer makes anger disappear, but a rough answer makes it grow.\n" +
                    "Proverbs 15:1." + "\n",
            "Greatness, power, glory, victory, and honor belong to you,\n" +
                    "because everything in heaven and on earth belongs to you!\n" +
                    "The kingdom belongs to you, Lord!\n" +
                    "You are the head, the Ruler over everything.\n" +
                    "1 Chronicles 29:11." + "\n",
            "So encourage each other and help each other grow stronger in faith, just as you are already doing.\n" +
                    "1 Thessalonians 5:11." + "\n",
            "You were God before the mountains were born,\n" +
                    "before the earth and the world were made.\n" +
                    "You have always been and will always be God!\n" +
                    "Psalm 90:2." + "\n",
            "To you, a thousand years is like yesterday,\n" +
                    "like a few hours in the night.\n" +
                    "Psalm 90:4." + "\n",
            "The Lord God gives me my strength.\n" +
                    "He helps me run fast like a deer.\n" +
                    "He leads me safely on the mountains.\n" +
                    "To the music director. On my stringed instruments.\n" +
                    "Habakkuk 3:19." + "\n",
            "Don’t be angry with each other, but forgive each other. If you feel someone has wronged you, forgive them. Forgive others because the Lord forgave you.\n" +
                    "Colossians 3:13." + "\n",
            "God says, “Stop fighting and know that I am God!\n" +
                    "I am the one who defeats the nations;\n" +
                    "I am the one who controls the world.”\n" +
                    "Psalm 46:10." + "\n",
            "The heavens tell about the glory of God.\n" +
                    "The skies announce what his hands have made.\n" +
                    "Each new day tells more of the story,\n" +
                    "and each night reveals more and more about God’s power.\n" +
                    "Psalm 19:1-2." + "\n",
            "Even you who are bad know how to give good things to your children. So surely your heavenly Father knows how to give the Holy Spirit to the people who ask him.\n" +
                    "Luke 11:13." + "\n",
            "But the government that rules us is in heaven. We are waiting for our Savior, the Lord Jesus Christ, to come from there.\n" +
                    "Philippians 3:20." + "\n",
            "The father of a good person is very happy. A wise child brings him joy.\n" +
                    "Proverbs 23:24." + "\n",
            "The Lord is as kind to his followers\n" +
                    "as a father is to his children.\n" +
                    "Psalm 103:13." + "\n",
            "Sing to God! Sing praises to his name!\n" +
                    "Prepare the way for the one who rides on the clouds.\n" +
                    "His name is Yah.\n" +
                    "Worship before him with joy.\n" +
                    "God, who lives in his holy palace, is a father to orphans,\n" +
                    "and he takes care of widows.\n" +
                    "Psalm 68:4-5." + "\n",
            "Fathers, don’t make your children angry, but raise them with the kind of teaching and training you learn from the Lord.\n" +
                    "Ephesians 6:4." + "\n",
            "Husbands, love your wives the same as Christ loved the church and gave his life for it. He died to make the church holy. He used the telling of the Good News to make the church clean by washing it with water.\n" +
                    "Ephesians 5:25-26." + "\n",
            "It is worth nothing for you to have the whole world if you yourself are lost.\n" +
                    "Mark 8:36." + "\n",
            "You can go to God Most High to hide.\n" +
                    "You can go to God All-Powerful for protection.\n" +
                    "Psalm 91:1." + "\n",
            "The Lord will protect you from every danger.\n" +
                    "He will protect your soul.\n" +
                    "The Lord will protect you as you come and go,\n" +
                    "both now and forever!\n" +
                    "Psalm 121:7-8." + "\n",
            "But those who trust in the Lord will become strong again.\n" +
                    "They will be like eagles that grow new feathers.\n" +
                    "They will run and not get weak.\n" +
                    "They will walk and not get tired.\n" +
                    "Isaiah 40:31." + "\n",
            "But the Lord is faithful. He will give you strength and protect you from the Evil One.\n" +
                    "2 Thessalonians 3:3." + "\n",};


    public AlarmReceiver() {
        // The constructor, not onReceive, picks the verse. Android creates a new instance of a
        // manifest-declared receiver for each broadcast, so each alarm gets a fresh random pick.
        // nextInt returns 0 to length - 1, so every entry can be chosen. Nothing records earlier
        // picks, so the same verse can repeat on consecutive days. If verses were empty,
        // nextInt(0) would throw IllegalArgumentException and the receiver could not be created.
        verse = verses[generador.nextInt(verses.length)];
        this.message = verse;
    }

    /**
     * Runs on the main thread. It builds two pending intents: one opens NotifyVerseActivity
     * through a back stack, the other opens a share chooser. It then makes sure the "daily_verses"
     * channel exists and posts under a fixed id. Nothing here is asynchronous, so the notification
     * is posted before the method returns. The text used throughout is message, which was fixed
     * when this instance was constructed.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this one action string is handled. A broadcast carrying any other action falls
        // through, so nothing is logged, built or posted.
        if (intent.getAction().equals("me.ObteDor.BibleERVEnglish.DISPLAY_NOTIFICATION")) {

            // Logs at debug level only, and only after the action check has passed.
            Log.d(TAG, "Broadcast received with action " + intent.getAction());

            //Build pending intent with a parent stack for proper back navigation
            String pasaje = message + "\n" + "📚 Share The Bible: https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
            // Target for both a tap on the notification body and the Read Bible action. pasaje,
            // built just above, is the verse plus a blank line and the share line. That one string
            // is what the notification shows, what the share chooser sends, and what this intent
            // carries under DAILY_VERSE_NO.
            Intent resultIntent = new Intent(context, NotifyVerseActivity.class);
            // The "ShareVerse" extra uses the same string as key and value. The receiving activity
            // gets it alongside the other extras below.
            resultIntent.putExtra("ShareVerse", "ShareVerse");
            // Carries the bare verse, without the share line, so the activity gets both forms:
            // this one here and pasaje in the bundle below.
            resultIntent.putExtra("notificationShare", message);
            // Collects the two keyed strings. putExtras below merges them into the intent's
            // existing extras, so the activity reads all four values from one extras bundle.
            Bundle bundle = new Bundle();
            bundle.putString(DAILY_VERSE_NO, pasaje);
            bundle.putString(DAILY_VERSE_TEXT, "Share Of The Day");
            resultIntent.putExtras(bundle);
            // CLEAR_TOP with SINGLE_TOP means that if NotifyVerseActivity already exists in the
            // task, any activities above it are finished. If it is already on top, it receives the
            // new intent through onNewIntent instead of being created again.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // TaskStackBuilder produces a synthetic back stack, so pressing Back in the opened
            // activity leads to its declared parent instead of leaving the app.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            // Adds the parent chain declared for NotifyVerseActivity in the manifest. This must
            // come before addNextIntent so resultIntent ends up on top. Without a declared parent,
            // the stack holds only resultIntent.
            stackBuilder.addParentStack(NotifyVerseActivity.class);
            stackBuilder.addNextIntent(resultIntent);

            // getSystemService can return null here. Both the channel registration and the final
            // notify call check for null, so in that case nothing is registered or posted.
            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Request code 99881 with FLAG_CANCEL_CURRENT cancels any earlier pending intent with
            // the same code and intent before creating this one. A notification still showing from
            // an earlier broadcast then loses its tap target, and the new one carries this
            // instance's verse instead of stale extras.
            PendingIntent notifyPendingIntent = stackBuilder.getPendingIntent(99881, PendingIntent.FLAG_CANCEL_CURRENT);

            //Create Notification using NotificationCompat.Builder
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context, "daily_verses");
            // Default notification sound URI from the system settings. It is passed to setSound,
            // which only takes effect before Android 8.0; from then on the channel controls the
            // sound.
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Notification channels exist only from Android 8.0 (API 26). Registering the same id
            // on every broadcast is harmless: creating a channel that already exists only
            // refreshes its name and description. The importance, lights and colour set below
            // apply only when the channel is first created, and the user's later changes take
            // precedence.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotifyMgr != null) {
                // The name and description come from string resources and are what the user sees
                // for this channel in the system notification settings.
                CharSequence name = context.getString(R.string.daily_verses);
                String description = context.getString(R.string.daily_verses_pref);
                // High importance lets the notification make a sound and appear as a heads-up
                // banner, unless the user lowers it for the channel.
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel("daily_verses",
                        name, importance);
                mChannel.setDescription(description);
                // Turns on the notification light in red on devices that have an LED. Like the
                // importance, it is fixed at the channel's first creation.
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mNotifyMgr.createNotificationChannel(mChannel);
            }


            // Share Verse opens the system chooser over an ACTION_SEND text/plain intent carrying
            // pasaje. With request code 0 and FLAG_UPDATE_CURRENT, an existing pending intent for
            // an equal intent is reused and its extras are replaced. Extras do not count toward
            // that equality, so an older notification's Share button will also send the newest
            // text.
            builder.addAction(R.drawable.bible, "👉 Share Verse", PendingIntent.getActivity(context, 0,
                    Intent.createChooser(
                            new Intent(Intent.ACTION_SEND)
                                    .setType("text/plain")
                                    .putExtra(Intent.EXTRA_TEXT, pasaje),
                            "👉 Share via"),
                    PendingIntent.FLAG_UPDATE_CURRENT));
            // Read Bible reuses notifyPendingIntent, so it opens exactly what tapping the
            // notification body opens, with the same extras and back stack.
            builder.addAction(R.drawable.bible, "👉 Read Bible", notifyPendingIntent);
            // DEFAULT_ALL asks for the default sound, vibration and lights. This only applies
            // before Android 8.0, where no channel governs them.
            builder.setDefaults(Notification.DEFAULT_ALL);
            // The small icon is required for the notification to be posted. It is set again in the
            // chain below to the same drawable; the later call wins, with no visible difference.
            builder.setSmallIcon(R.drawable.bible);
            // The collapsed view shows setContentText truncated to one line. BigTextStyle shows
            // the whole pasaje when the notification is expanded. setAutoCancel removes the
            // notification on a tap of its body. The ticker is an accessibility string on recent
            // versions. The colour is applied as the accent colour of the notification.
            builder.setContentTitle("🌞Verse Of The Day🌞")
                    // Set required fields, including the small icon, the
                    // notification title, and text.
                    .setContentText(pasaje)
                    .setSmallIcon(R.drawable.bible)
                    .setTicker("🌞Verse Of The Day🌞")
                    .setColor(ContextCompat.getColor(context, R.color.blue_grey_50))
                    .setSound(defaultSoundUri)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(pasaje))
                    .setAutoCancel(true)// automatically removes the notification when the user taps it
                    .setContentIntent(notifyPendingIntent); // Set the intent that fires when the user taps the notification

            // Produces the immutable Notification from every setting above. Later changes to
            // builder would not affect this object.
            Notification notification = builder.build();

            // Guards the same null case as the channel block. With no NotificationManager, the
            // built notification is dropped silently.
            if (mNotifyMgr != null) {
                // The fixed id 99882 means a new post replaces a verse notification from this
                // receiver that is still showing, so at most one is visible at a time. This id and
                // the request code 99881 live in separate namespaces, so they do not interfere
                // with each other.
                mNotifyMgr.notify(99882, notification);
            }
        }
    }

}
